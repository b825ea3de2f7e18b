/*
 * Puts one meta-data entry into the application's package info and checks that
 * BuildVersion.getVersion joins four reads of it with dots.
 */
package fr.pcsoft.wdjava.core.version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildVersionTest {
	@Test
	public void joinsTheBuildParametersOfTheManifestWithDots() {
		Application app = RuntimeEnvironment.getApplication();
		ApplicationManager.getInstance().setContext(app);
		// the parameter names are hidden strings (empty here), so the four parts read the same "BUILD." entry
		Bundle meta = new Bundle();
		meta.putString("BUILD.", "7");
		// The bundle goes straight into Robolectric's mutable package info, so no manifest entry
		// is needed. Reading "7" four times gives 7.7.7.7.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		assertEquals("7.7.7.7", BuildVersion.getVersion());
	}
}
