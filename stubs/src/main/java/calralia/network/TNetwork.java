/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.Timer;

import calralia.Element;
import calralia.Link;
import calralia.SelectableFilter;
import calralia.TDataBox;
import calralia.network.ui.ElementUI;

/**
 * Shows a data box on a transparent canvas: cushions, then links, then nodes, scaled by the zoom.
 * It has no toolbar, auto-sizing or full screen; the canvas holds its network as client property
 * TNetwork.class.
 */
public class TNetwork extends JPanel {
    private TDataBox box;
    private List cushions = new ArrayList();
    private List selectableFilters = new ArrayList();
    private Map elementUIs = new HashMap();
    private Zoomer zoomer = new Zoomer(this);
    private SpringLayouter springLayouter;
    private InteractionMode interactionMode;
    private JComponent canvas = new JComponent() {
        protected void paintComponent(Graphics g) {
            Graphics2D g2d = (Graphics2D) g.create();
            paintScene(g2d);
            g2d.dispose();
            interactionMode.paint((Graphics2D) g);
        }
    };

    public TNetwork() {
        this(new TDataBox());
    }

    public TNetwork(TDataBox box) {
        super(new BorderLayout());
        this.box = box;
        canvas.putClientProperty(TNetwork.class, this);
        add(canvas, BorderLayout.CENTER);
        // A press selects the selectable element under the pointer, or clears the selection.
        setInteractionMode(new InteractionMode() {
            public void mousePressed(MouseEvent e) {
                canvas.requestFocusInWindow();
                getDataBox().getSelectionModel().setSelection(getElementAt(e.getPoint()));
            }
        });
        // Elements tell nobody when they move or change, so the canvas is repainted while it shows.
        new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (canvas.isShowing()) {
                    canvas.repaint();
                }
            }
        }).start();
    }

    public TDataBox getDataBox() {
        return box;
    }

    public JComponent getCanvas() {
        return canvas;
    }

    public void setToolbar(JToolBar toolbar) {
    }

    public void setEnableAutoAdjustCanvasSize(boolean enable) {
    }

    public void setEnableSwitchFullScreenWithKeyboard(boolean enable) {
    }

    public void addSelectableFilter(SelectableFilter filter) {
        selectableFilters.add(filter);
    }

    public void addCanvasCushion(CanvasCushion cushion) {
        cushions.add(cushion);
    }

    public SpringLayouter getSpringLayouter() {
        if (springLayouter == null) {
            springLayouter = new SpringLayouter(this);
        }
        return springLayouter;
    }

    public Zoomer getZoomer() {
        return zoomer;
    }

    public void setInteractionMode(InteractionMode mode) {
        canvas.removeMouseListener(interactionMode);
        canvas.removeMouseMotionListener(interactionMode);
        interactionMode = mode;
        canvas.addMouseListener(mode);
        canvas.addMouseMotionListener(mode);
        canvas.repaint();
    }

    /** The element's UI, made once from the class the element names. */
    public ElementUI getElementUI(Element element) {
        ElementUI ui = (ElementUI) elementUIs.get(element);
        if (ui == null && element.getUIClass() != null) {
            try {
                ui = (ElementUI) element.getUIClass().getConstructors()[0].newInstance(new Object[] { this, element });
            } catch (Exception e) {
                throw new IllegalStateException("can not make the UI of " + element.getID(), e);
            }
            elementUIs.put(element, ui);
        }
        return ui;
    }

    /** Paints the cushions, the links and the nodes, scaled by the zoom. */
    void paintScene(Graphics2D g2d) {
        g2d.scale(zoomer.zoom, zoomer.zoom);
        for (int i = 0; i < cushions.size(); i++) {
            ((CanvasCushion) cushions.get(i)).paint(g2d);
        }
        for (int pass = 0; pass < 2; pass++) {
            Iterator it = box.iterator();
            while (it.hasNext()) {
                Element element = (Element) it.next();
                ElementUI ui = getElementUI(element);
                if (ui != null && (element instanceof Link) == (pass == 0)) {
                    ui.paint(g2d);
                }
            }
        }
    }

    /** The topmost selectable element at a canvas point, nodes before links, or null. */
    Element getElementAt(Point point) {
        double x = point.x / zoomer.zoom;
        double y = point.y / zoomer.zoom;
        List elements = box.getAllElements();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = elements.size() - 1; i >= 0; i--) {
                Element element = (Element) elements.get(i);
                ElementUI ui = getElementUI(element);
                if ((element instanceof Link) == (pass == 1) && ui != null && ui.getHitShape().contains(x, y) && isSelectable(element)) {
                    return element;
                }
            }
        }
        return null;
    }

    private boolean isSelectable(Element element) {
        for (int i = 0; i < selectableFilters.size(); i++) {
            if (!((SelectableFilter) selectableFilters.get(i)).isSelectable(element)) {
                return false;
            }
        }
        return true;
    }
}
