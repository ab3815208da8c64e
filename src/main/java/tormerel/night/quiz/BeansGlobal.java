/*
 * Holds quiz progress in memory as an Application subclass, so any activity can reach it by
 * casting getApplicationContext. Counters start at zero and the answer string starts empty. Plain
 * getters and setters read and write them with no checks, and nothing is saved, so values last
 * only as long as the process.
 */
package tormerel.night.quiz;

import android.app.Application;

public class BeansGlobal extends Application {
	/**
	 * No bounds are enforced here; callers own the numbering and any reset to zero.
	 */
	private int q_number=0;
	private int curr_score=0;
	private int level1_play_count = 0;          //level 1 play count
	private int level2_play_count = 0;           //level 2 play count 
	private int score_value = 0;
	private int countWrongAnswer = 0;            //keep count of wrong answers
	private int countCorrectAnswer = 0;          //keep count of correct answers
	private String quesAnswer = "";

	public int getQ_number() {
		return q_number;
	}
	public void setQ_number(int q_number) {
		this.q_number = q_number;
	}
	public int getCurr_score() {
		return curr_score;
	}
	public void setCurr_score(int curr_score) {
		this.curr_score = curr_score;
	}
	
	/**
	 * AllLevels reads this value before it starts Level2.
	 */
	public int getLevel2_play_count() {
		return level2_play_count;
	}
	public void setLevel2_play_count(int level2_play_count) {
		this.level2_play_count = level2_play_count;
	}
	
	public int getLevel1_play_count() {
		return level1_play_count;
	}
	public void setLevel1_play_count(int level1_play_count) {
		this.level1_play_count = level1_play_count;
	}
	public int getCountCorrectAnswer() {
		return countCorrectAnswer;
	}
	public void setCountCorrectAnswer(int countCorrectAnswer) {
		this.countCorrectAnswer = countCorrectAnswer;
	}
	public int getCountWrongAnswer() {
		return countWrongAnswer;
	}
	public void setCountWrongAnswer(int countWrongAnswer) {
		this.countWrongAnswer = countWrongAnswer;
	}
	public int getScore_value() {
		return score_value;
	}
	public void setScore_value(int score_value) {
		this.score_value = score_value;
	}
	public String getQuesAnswer() {
		return quesAnswer;
	}
	public void setQuesAnswer(String quesAnswer) {
		this.quesAnswer = quesAnswer;
	}
	
}
