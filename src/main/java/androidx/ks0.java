package androidx;

/** Presenter variable of the payment list rows (the rows' taps go through is0.d). */
public class ks0 {
}
