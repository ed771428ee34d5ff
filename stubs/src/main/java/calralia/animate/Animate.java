/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia.animate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/** Calls step(1) to step(stepSize) on a Swing timer, so the last step lands on the end value. */
public abstract class Animate {
    protected int stepSize = 10;

    public abstract void step(int i);

    public void start() {
        final Timer timer = new Timer(30, null);
        timer.addActionListener(new ActionListener() {
            int i = 0;

            public void actionPerformed(ActionEvent e) {
                step(++i);
                if (i >= stepSize) {
                    timer.stop();
                }
            }
        });
        timer.start();
    }
}
