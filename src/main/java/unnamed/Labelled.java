package unnamed;

/**
 * A text label with its index, e.g. a file name and a line.
 */
interface Labelled {
    String getText();

    int getIndex();
}
