/*
 * Restyles the express spinner's selected item to black text at the same pixel size as
 * expressLabel, so the selection matches that label; nothing happens when the selection is
 * cleared.
 */
package cn.garvanor.express.courier.base.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/* package */class ExpressSpinnerListener implements AdapterView.OnItemSelectedListener
{
    
    /* package */final RegistrationPersonalActivity activity;
    
    /* package */ExpressSpinnerListener(RegistrationPersonalActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Restyling is skipped when no item view is passed; the cast assumes each item view is a
        // TextView.
        if (view != null)
        {
            TextView spinnerText = (TextView) view;
            spinnerText.setTextColor(Color.BLACK);
            spinnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.expressLabel.getTextSize());
        }
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
