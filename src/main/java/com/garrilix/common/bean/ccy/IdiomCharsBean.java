package com.garrilix.common.bean.ccy;

import java.util.List;

/** One idiom of the crossword: its characters and the grid cells (ids 0..80 of the 9×9 board) they sit in. */
public class IdiomCharsBean {
    public List<String> chars;
    public List<GridsBean> grids;

    public List<String> getChars() { return chars; }
    public List<GridsBean> getGrids() { return grids; }

    /** A cell of the board: a shown character, or a blank (space) the player fills with rightKey. */
    public static class GridsBean {
        public int id;
        public boolean space;
        public String idiom;
        public String rightKey;
        private boolean select;
        private boolean showAnim;
        private boolean disIdiom;

        public GridsBean(int id) {
            this.id = id;
        }

        public int getId() { return id; }
        public boolean isSpace() { return space; }
        public String getIdiom() { return idiom; }
        public void setIdiom(String idiom) { this.idiom = idiom; }
        public String getRightKey() { return rightKey; }
        public void setRightKey(String rightKey) { this.rightKey = rightKey; }
        /** A blank filled with its right character. */
        public boolean isComplete() { return space && idiom != null && idiom.equals(rightKey); }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
        public boolean isShowAnim() { return showAnim; }
        public void setShowAnim(boolean showAnim) { this.showAnim = showAnim; }
        public boolean isDisIdiom() { return disIdiom; }
        public void setDisIdiom(boolean disIdiom) { this.disIdiom = disIdiom; }

        /** Back to an empty board cell for the next question. */
        public void resetBean() {
            id = -1;
            space = false;
            idiom = null;
            rightKey = null;
            select = false;
            showAnim = false;
            disIdiom = false;
        }
    }
}
