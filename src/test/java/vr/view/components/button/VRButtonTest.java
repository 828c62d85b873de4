/*
 * Tests that the CRUD buttons enable themselves from their DataSet's state and emptiness, and that
 * a rebound button stops hearing its old DataSet. It also checks that Enter clicks a focused
 * VRButton, that icons track only the IconLibrary currently set, and that transparency switches
 * fill, border and opacity together. The enabled helper turns the six buttons into the ordered
 * labels of those enabled, so each DataSet step is checked with one list comparison.
 */
package vr.view.components.button;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.junit.Test;

import vr.core.collection.dataset.DataSet;
import vr.view.components.button.add.VRAddButton;
import vr.view.components.button.cancel.VRCancelButton;
import vr.view.components.button.delete.VRDeleteButton;
import vr.view.components.button.edit.VREditButton;
import vr.view.components.button.refresh.VRRefreshButton;
import vr.view.components.button.save.VRSaveButton;
import vr.view.components.image.IconLibrary;

public class VRButtonTest {

    /**
     * Keeps the input order, so expected lists must name buttons in creation order: add, edit,
     * delete, save, cancel, refresh.
     */
    private static List<String> enabled(List<VRButton> buttons) {
        List<String> labels = new ArrayList<>();
        for (VRButton button : buttons) {
            if (button.isEnabled()) {
                labels.add(button.getText());
            }
        }
        return labels;
    }

    @Test
    public void crudButtonsFollowTheStateAndEmptinessOfTheirDataSet() {
        DataSet<String> dataSet = new DataSet<>();
        // From the assertions, the labels are "Novo", "Editar", "Deletar", "Salvar", "Cancel" and
        // "Atualizar", in this order.
        List<VRButton> buttons = asList(new VRAddButton(), new VREditButton(), new VRDeleteButton(), new VRSaveButton(),
                new VRCancelButton(), new VRRefreshButton());
        for (VRButton button : buttons) {
            assertNotNull(button.getIcon());
            button.setDataSet(dataSet);
        }

        // With no rows only add and refresh stay on, because edit and delete have no row to act
        // on.
        dataSet.refresh(Collections.<String>emptyList());
        assertEquals(asList("Novo", "Atualizar"), enabled(buttons));
        dataSet.refresh(asList("a"));
        assertEquals(asList("Novo", "Editar", "Deletar", "Atualizar"), enabled(buttons));
        // While inserting, only save and cancel are enabled, so a second operation cannot start
        // mid-insert.
        dataSet.insert();
        assertEquals(asList("Salvar", "Cancel"), enabled(buttons));
        // Cancel first so the edit starts from browsing and not from the open insert.
        dataSet.cancel();
        dataSet.edit();
        assertEquals(asList("Salvar", "Cancel"), enabled(buttons));
        dataSet.save("b");
        assertEquals(asList("Novo", "Editar", "Deletar", "Atualizar"), enabled(buttons));
        // The expected labels match the empty set after the first refresh, so the delete leaves no
        // row.
        dataSet.delete();
        assertEquals(asList("Novo", "Atualizar"), enabled(buttons));
    }

    @Test
    public void buttonMovedToAnotherDataSetNoLongerHearsTheFirst() {
        DataSet<String> first = new DataSet<>();
        DataSet<String> second = new DataSet<>();
        VRAddButton add = new VRAddButton();
        add.setDataSet(first);
        add.setDataSet(second);
        // An insert on the old DataSet would disable the button if it still listened, so staying
        // enabled shows it was detached.
        first.insert();
        assertTrue(add.isEnabled());
        // The new DataSet's insert does disable it, proving the second binding is live.
        second.insert();
        assertFalse(add.isEnabled());
    }

    @Test
    public void enterClicksTheFocusedButton() {
        VRButton button = new VRButton();
        List<ActionEvent> clicks = new ArrayList<>();
        button.addActionListener(clicks::add);
        // Runs the action bound to Enter in the WHEN_FOCUSED map directly, so no real focus or key
        // event is needed.
        Object name = button.getInputMap(JComponent.WHEN_FOCUSED).get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        button.getActionMap().get(name).actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, null));
        assertEquals(1, clicks.size());
    }

    @Test
    public void iconsFollowOnlyTheCurrentLibrary() {
        // Three empty-byte icons are used only as distinct instances, compared by identity.
        Icon icon = new ImageIcon(new byte[0]);
        Icon rollover = new ImageIcon(new byte[0]);
        Icon pressed = new ImageIcon(new byte[0]);
        IconLibrary library = new IconLibrary();
        library.setDefaultIcon(icon);
        VRButton button = new VRButton();
        button.setButtonLibrary(library);
        assertSame(icon, button.getIcon());
        // Icons set after binding still reach the button, so it follows library changes and not
        // just the values present at binding time.
        library.setOnRollOverIcon(rollover);
        library.setOnClickIcon(pressed);
        assertSame(rollover, button.getRolloverIcon());
        assertSame(pressed, button.getPressedIcon());

        // A fresh library with no icons clears the button's icon.
        button.setButtonLibrary(new IconLibrary());
        assertNull(button.getIcon());
        // Later changes to the replaced library must no longer reach the button.
        library.setDefaultIcon(pressed);
        assertNull(button.getIcon());
    }

    @Test
    public void transparentButtonPaintsNoBackgroundNorBorder() {
        VRButton button = new VRButton();
        button.setTransparent(true);
        // Joined with ||, so any one of the three flags left on fails the check.
        assertFalse(button.isContentAreaFilled() || button.isBorderPainted() || button.isOpaque());
        button.setTransparent(false);
        assertTrue(button.isContentAreaFilled() && button.isBorderPainted() && button.isOpaque());
    }
}
