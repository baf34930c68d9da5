package com.cyvefen.kidsrhymesworld.Model;

/**
 * One rhyme of the home grid: its name and the drawable id of its picture.
 */
public class ModelRymesList {

    String rymesName;
    /**
     * A drawable resource id, not an index into the rhyme list.
     */
    int rymesImage;

    public ModelRymesList(String rymesName, int rymesImage) {
        this.rymesName = rymesName;
        this.rymesImage = rymesImage;
    }

    public String getRymesName() {
        return rymesName;
    }

    public int getRymesImage() {
        return rymesImage;
    }
}
