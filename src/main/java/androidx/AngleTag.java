/*
 * Immutable label whose string form wraps it in angle brackets, like <a>.
 */
package androidx;

public final class AngleTag {

    public final String label;


    public AngleTag(String label) {

        this.label = label;

    }


    @Override
    public String toString() {

        return "<" + this.label + ">";

    }

}
