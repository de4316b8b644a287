/*
 * Holds one story's id and name from the story table; the id picks the story's chapters and goes
 * into the intent that opens the story.
 */
package com.solreno.truyentienhiep.model;

public class StoryList {
    private String idStory;
    private String nameStory;

    public StoryList(String idStory, String nameStory) {
        this.idStory = idStory;
        this.nameStory = nameStory;
    }

    public String getIdStory() {
        return idStory;
    }

    public String getNameStory() {
        return nameStory;
    }
}
