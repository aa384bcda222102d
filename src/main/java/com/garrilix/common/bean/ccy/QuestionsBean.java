package com.garrilix.common.bean.ccy;

import java.util.List;

/** A crossword question: its idioms on the board and the keys (answer_str) to fill the blanks with. */
public class QuestionsBean {
    public int id;
    public int question_num;
    public List<IdiomCharsBean> idiom;
    public List<String> answer_str;

    public int getId() { return id; }
    public int getQuestion_num() { return question_num; }
    public List<IdiomCharsBean> getIdiom() { return idiom; }
    public List<String> getAnswer_str() { return answer_str; }
}
