package app.video;

import app.workout2.VideoFile;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTitleSelector {
    // Types 1, 2 and 5, and single-video lists, use the first video; all others use the last one.
    public final String selectVideoTitle(List<VideoFile> videos, int type) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        int size = videos.size();
        VideoFile videoFile = videos.get(0);
        String firstLink = videoFile.getLink();
        if (type == 1 || type == 2 || type == 5 || videos.size() <= 1) {
            return firstLink;
        }
        return videos.get(size - 1).getLink();
    }
}
