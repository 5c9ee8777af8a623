package com.jalvovia.ui;

import com.jalvovia.ui.viewmodel.VideoDetails;

import java.util.ArrayList;

/**
 * Empty subclass that only fixes ra.a_2's type argument to ArrayList<VideoDetails>.
 */
public final class VideoDetailsListType extends ra.a_2<ArrayList<VideoDetails>> { }
