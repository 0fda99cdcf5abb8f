package com.torvozo.apmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvozo.apmc.activities.HomeActivity;
import com.torvozo.apmc.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void splashOpensHomeWithItsMenuBound() throws Exception {
        HomeActivity home = AppTestSupport.startHome();
        assertEquals(9, home.mMenuList.size());
        assertEquals("News", home.mMenuList.get(2).getText().toString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.mFrameContainer) instanceof HomeFragment);
    }
}
