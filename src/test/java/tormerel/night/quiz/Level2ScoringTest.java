package tormerel.night.quiz;

import static org.junit.Assert.assertEquals;

import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** No question of level 2 has its answer at option 3 or 4, so these move the first answer there. */
@RunWith(RobolectricTestRunner.class)
public class Level2ScoringTest {

    /** Shows the first answer at option {@code right} (0 to 3), taps {@code tapped}, gives the score's change. */
    private static int scoreChange(int right, int tapped) {
        ActivityController<Level2> screen = Robolectric.buildActivity(Level2.class).setup();
        // The fragment tagged Page-Replace holds the question on screen.
        Level2Fragment question = (Level2Fragment) LevelTest.question(screen.get());
        BeansGlobal game = (BeansGlobal) screen.get().getApplication();
        int before = game.getCurr_score();
        TextView[] texts = {question.tv_op1, question.tv_op2, question.tv_op3, question.tv_op4};
        ImageButton[] options = {question.op1, question.op2, question.op3, question.op4};
        // The text shown at option right goes to option 0, and the first answer takes its place,
        // so question 1's answer now shows at option right.
        CharSequence moved = texts[right].getText();
        texts[0].setText(moved);
        texts[right].setText(question.ansKey[0]);

        options[tapped].performClick();
        int change = game.getCurr_score() - before;
        // A destroyed screen lets the pending 3-second step end without a next question.
        screen.pause().stop().destroy();
        return change;
    }

    @Test
    public void optionsThreeAndFourScoreLikeTheOthers() {
        // A right tap adds 20 and any wrong tap takes 10, whichever option holds the answer.
        assertEquals(20, scoreChange(2, 2));
        assertEquals(-10, scoreChange(3, 2));
        assertEquals(-10, scoreChange(2, 1));
        assertEquals(20, scoreChange(3, 3));
        assertEquals(-10, scoreChange(0, 3));
    }
}
