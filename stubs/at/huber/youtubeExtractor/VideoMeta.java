// Stand-in for the YouTube extractor's video metadata (id and title).
package at.huber.youtubeExtractor;

public class VideoMeta {
    public final String videoId;
    public final String title;

    public VideoMeta(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }
}
