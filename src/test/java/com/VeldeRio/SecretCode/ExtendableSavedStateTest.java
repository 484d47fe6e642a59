package com.VeldeRio.SecretCode;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;

import savedstate.ExtendableSavedState;

public class ExtendableSavedStateTest extends AppTestSupport {
    @Test
    public void namedBundlesSurviveAParcelRoundTrip() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putString("text", "hello");
        Bundle second = new Bundle();
        second.putInt("count", 7);
        state.states.put("first", first);
        state.states.put("second", second);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);
        // The test's class loader lets the saved-state class and its bundles be found.
        ExtendableSavedState copy = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();

        assertEquals(2, copy.states.size());
        assertEquals("hello", copy.states.get("first").getString("text"));
        assertEquals(7, copy.states.get("second").getInt("count"));
    }
}
