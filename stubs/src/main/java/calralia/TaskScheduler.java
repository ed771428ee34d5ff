/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Timer;

/** Runs each registered task on the Swing event thread whenever its interval has passed and it is interested. */
public class TaskScheduler {
    private static TaskScheduler instance = new TaskScheduler();

    private List tasks = new ArrayList();
    private Timer timer = new Timer(50, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            long clock = System.currentTimeMillis();
            Iterator it = new ArrayList(tasks).iterator();
            while (it.hasNext()) {
                TaskAdapter task = (TaskAdapter) it.next();
                if (clock - task.lastRun >= task.getInterval() && task.interested()) {
                    task.lastRun = clock;
                    task.run(clock);
                }
            }
        }
    });

    public static TaskScheduler getInstance() {
        return instance;
    }

    public void register(TaskAdapter task) {
        task.lastRun = System.currentTimeMillis();
        tasks.add(task);
        timer.start();
    }
}
