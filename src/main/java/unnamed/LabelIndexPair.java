/*
 * Holds a text label and an integer index; toString joins them with a colon, so "a" and 2 give
 * "a:2".
 */
package unnamed;

class LabelIndexPair implements Labelled {
    String text;
    int index;

    LabelIndexPair(Class clazz, String text, int index) {
        this.text = text;
        this.index = index;
    }

    @Override
    public String toString() {
        return this.getText() + ":" + this.getIndex();
    }

    public String getText() {
        return this.text;
    }

    public int getIndex() {
        return this.index;
    }
}
