// Stand-in for the YouTube extractor's stream format (extension and height).
package a.a.a;

public class a_2 {
    private final String ext;
    private final int height;

    public a_2(String ext, int height) {
        this.ext = ext;
        this.height = height;
    }

    public String a() {
        return ext;
    }

    public int b() {
        return height;
    }
}
