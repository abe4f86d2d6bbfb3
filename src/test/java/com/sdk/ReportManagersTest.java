/*
 * Checks that the two report wrappers are inert: each test passes only if the calls with null or
 * negative arguments return without throwing.
 */
package com.sdk;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Both report wrappers are switched off: every call returns at once. With the switch on,
 * ApplogManager.init(null) would throw on the null activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportManagersTest {

    @Test
    public void applogManagerIsSwitchedOff() {
        // With isValid false, the calls below must not touch their null arguments.
        assertFalse(ApplogManager.isValid());
        ApplogManager.init(null);
        ApplogManager.reportRegister("phone", null);
        ApplogManager.onResume(null);
    }

    @Test
    public void ksMonitorManagerIsSwitchedOff() {
        assertFalse(KsMonitorManager.isValid());
        KsMonitorManager.init(null);
        // A negative amount is accepted too, because nothing runs while the switch is off.
        KsMonitorManager.onPay(-1);
    }
}
