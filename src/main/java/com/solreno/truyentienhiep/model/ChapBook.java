/*
 * Holds one chapter's id and title as read from the chap table; DatabaseAccess returns these in
 * lists for a story.
 */
package com.solreno.truyentienhiep.model;

public class ChapBook {
    private String idChap;
    private String titleChap;

    public ChapBook(String idChap, String titleChap) {
        this.idChap = idChap;
        this.titleChap = titleChap;
    }

    public String getIdChap() {
        return idChap;
    }

    public String getTitleChap() {
        return titleChap;
    }
}
