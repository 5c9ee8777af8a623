package com.jalvovia.ui;

import com.google.gson.reflect.TypeToken;
import com.jalvovia.ui.viewmodel.VideoDetails;

import java.util.ArrayList;

/**
 * Empty subclass that only fixes TypeToken's type argument to ArrayList<VideoDetails>.
 */
public final class VideoDetailsListType extends TypeToken<ArrayList<VideoDetails>> { }
