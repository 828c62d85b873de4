/*
 * Switches the Swing look and feel to one of four FlatLaf themes and can repaint an existing
 * component tree so it picks up the new defaults. Any exception from either step is caught and
 * reported on standard error, not thrown.
 */
package vr.view;

import com.formdev.flatlaf.FlatDarculaLaf;
import com.formdev.flatlaf.FlatDarkLaf;
import com.formdev.flatlaf.FlatIntelliJLaf;
import com.formdev.flatlaf.FlatLightLaf;

import java.awt.Component;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicLookAndFeel;

public class LookAndFeel {

    public static final void ativar(Opcao lookAndFeel) {
        ativar(lookAndFeel, null);
    }

    public static final void ativar(Opcao lookAndFeel, Component component) {
        try {
            // A null option keeps the current look and feel, but a given component is still
            // refreshed.
            if (lookAndFeel != null) {
                UIManager.setLookAndFeel(lookAndFeel.getLaf());
            }
            if (component != null) {
                SwingUtilities.updateComponentTreeUI(component);
            }
        } catch (Exception ex) {
            System.err.println("Failed to initialize LaF");
        }
    }

    public enum Opcao {
        /**
         * Each constant builds its look-and-feel object once, when the enum is initialised, and
         * getLaf returns that same object each time.
         */
        LIGHT(new FlatLightLaf()),
        DARK(new FlatDarkLaf()),
        DARCULA(new FlatDarculaLaf()),
        INTELLIJ(new FlatIntelliJLaf());

        private final BasicLookAndFeel laf;

        private Opcao(BasicLookAndFeel laf) {
            this.laf = laf;
        }

        public BasicLookAndFeel getLaf() {
            return laf;
        }
    }
}
