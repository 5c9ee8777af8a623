/*
 * Captures ArrayList<VideoDetails> as a Gson TypeToken so the element type is kept at runtime for
 * deserialization.
 */
package com.jalvovia.ui;

import com.google.gson.reflect.TypeToken;
import com.jalvovia.ui.viewmodel.VideoDetails;

import java.util.ArrayList;

public final class VideoDetailsListTypeAlt extends TypeToken<ArrayList<VideoDetails>> {
}
