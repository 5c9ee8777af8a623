package com.jalvovia.ui;

import com.jalvovia.ui.viewmodel.VideoDetails;

import java.util.ArrayList;

/**
 * Same type argument as VideoDetailsListType, but the two are distinct classes.
 */
public final class VideoDetailsListTypeAlt extends ra.a_2<ArrayList<VideoDetails>> {
}
