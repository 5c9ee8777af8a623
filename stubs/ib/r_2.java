// Stand-in for a library class whose nested listener interface WebSeriesActivityListener implements.
package ib;

public final class r_2 {
    public interface b_2 {
    }
}
