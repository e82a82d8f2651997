// Stand-in for the YouTube extractor's video metadata (id and title).
package a.a.a;

public class b_2 {
    public final String videoId;
    public final String title;

    public b_2(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }
}
