/*
 * Checks that ativar installs a theme and refreshes only the component tree it is given.
 */
package vr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

import vr.view.LookAndFeel.Opcao;

public class LookAndFeelTest {

    /**
     * Captured before each test and restored after it, so the installed theme does not reach other
     * tests.
     */
    private final javax.swing.LookAndFeel before = UIManager.getLookAndFeel();

    @After
    public void restore() throws Exception {
        UIManager.setLookAndFeel(before);
    }

    @Test
    public void ativarInstallsTheThemeAndRefreshesOnlyTheGivenTree() {
        JPanel tree = new JPanel();
        LookAndFeel.ativar(Opcao.LIGHT, tree);
        Color light = tree.getBackground();
        assertEquals(UIManager.getColor("Panel.background"), light);

        // Without a tree, the theme changes but the panel keeps its light background.
        LookAndFeel.ativar(Opcao.DARCULA);
        assertSame(Opcao.DARCULA.getLaf(), UIManager.getLookAndFeel());
        assertEquals(light, tree.getBackground());

        // A null option keeps the current theme yet refreshes the tree, which then takes the dark
        // panel background.
        LookAndFeel.ativar(null, tree);
        assertSame(Opcao.DARCULA.getLaf(), UIManager.getLookAndFeel());
        assertEquals(UIManager.getColor("Panel.background"), tree.getBackground());
        assertNotEquals(light, tree.getBackground());
    }
}
