package fr.pcsoft.wdjava.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.prinoza.ostammaap.wdgen.GWDFWIN_Menu;
import com.prinoza.ostammaap.wdgen.GWDFWIN_RequisitosReintegro;
import com.prinoza.ostammaap.wdgen.GWDPostammaap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/**
 * The theme step of a window's activity. The template prefix that applyTheme skips is a hidden string, empty
 * here, so every template starts with it: no window gets a theme of its own, each keeps the application's.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeResolverTest
{
	@Test
	public void themeDeLaFenetre()
	{
		ApplicationManager.getInstance().setContext(RuntimeEnvironment.getApplication());
		new GWDPostammaap();
		ContextThemeWrapper avecGabarit = Robolectric.buildActivity(GWDFWIN_RequisitosReintegro.WDActiviteFenetre.class).setup().get();
		ContextThemeWrapper sansGabarit = Robolectric.buildActivity(GWDFWIN_Menu.WDActiviteFenetre.class).setup().get();
		assertEquals(sansGabarit.getThemeResId(), avecGabarit.getThemeResId());
		assertTrue(ThemeResolver.isMaterialTheme(android.R.style.Theme_Material_Light_Dialog));
		assertFalse(ThemeResolver.isMaterialTheme(android.R.style.Theme_Holo_Light));
	}
}
