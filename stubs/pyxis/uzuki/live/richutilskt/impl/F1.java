// Stand-in for RichUtilsKt (pyxis.uzuki.live.richutilskt); not that library, only what this app calls.
package pyxis.uzuki.live.richutilskt.impl;

public interface F1<T> {
    void invoke(T t);
}
