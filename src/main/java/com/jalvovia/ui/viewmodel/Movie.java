/*
 * Mutable pairing of a row name and its videos; getMovie returns the stored list itself, so
 * changes through it change the row, and it is null until set.
 */
package com.jalvovia.ui.viewmodel;

import java.util.ArrayList;

/**
 * A named row of videos on the home screen.
 */
public class Movie {
    private String name;
    private ArrayList<VideoDetails> movie;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<VideoDetails> getMovie() {
        return movie;
    }

    public void setMovie(ArrayList<VideoDetails> movie) {
        this.movie = movie;
    }
}
