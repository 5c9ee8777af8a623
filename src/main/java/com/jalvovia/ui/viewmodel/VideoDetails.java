/*
 * Only pot_image and watchList can be changed after construction; watchList starts false until
 * setWatchList marks the entry, and the getters return whatever the JSON held, or null.
 */
package com.jalvovia.ui.viewmodel;

/**
 * One video as the JSON assets and the "watchlist" preferences hold it.
 */
public class VideoDetails {
    private String video;
    private String image;
    private String pot_image;
    private String title;
    private boolean watchList;

    public String getVideo() {
        return video;
    }

    public void setPot_image(String pot_image) {
        this.pot_image = pot_image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isWatchList() {
        return watchList;
    }

    public void setWatchList(boolean watchList) {
        this.watchList = watchList;
    }
}
