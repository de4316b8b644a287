/*
 * Builds its whole screen in code: a vertical, centred LinearLayout holding a large title read
 * from the fragment arguments and a button that starts StorysListActivity. Use createFor to make
 * the fragment, since onCreateView reads the title back from the arguments Bundle and needs it to
 * be set.
 */
package com.solreno.truyentienhiep.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreno.truyentienhiep.activity.StorysListActivity;

/**
 * A drawer screen: its title centred, with a button under it that opens the story list.
 */
public class CenteredTextFragment extends Fragment {
    private static final String EXTRA_TEXT = "text";

    /**
     * The text goes in the arguments Bundle rather than a field, so it is still there when the
     * system re-creates the fragment through its no-argument constructor.
     */
    public static CenteredTextFragment createFor(String text) {
        CenteredTextFragment fragment = new CenteredTextFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(getActivity());
        title.setText(getArguments().getString(EXTRA_TEXT));
        // The size is in sp, the unit setTextSize uses when none is given.
        title.setTextSize(24);
        layout.addView(title);
        Button button = new Button(getActivity());
        button.setText("Đọc truyện");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), StorysListActivity.class));
            }
        });
        layout.addView(button);
        return layout;
    }
}
