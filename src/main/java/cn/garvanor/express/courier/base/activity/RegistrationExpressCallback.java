/*
 * Parses the JSON list of express companies for registration. A null or empty reply and a JSON
 * parse failure both show the default error, and a non-zero errcode shows errmsg. Errcode 0
 * rebuilds activity.expressIds and a parallel list of names, then hands the names to
 * populateExpressSpinner. The progress dialog is dismissed on every path.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.garvanor.express.courier.task.StringCallback;
import cn.garvanor.express.courier.util.AppUtils;

/* package */class RegistrationExpressCallback implements StringCallback
{
    
    /* package */final RegistrationPersonalActivity activity;
    
    /* package */RegistrationExpressCallback(RegistrationPersonalActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onResult(String result)
    {
        // An empty string is handled like null, not passed to the JSON parser.
        if ((result == null) || (0 >= result.length()))
        {
            Toast.makeText(activity, activity.defaultErrorMessage, Toast.LENGTH_SHORT).show();
        }
        else
        {
            try
            {
                JSONObject resultJson = new JSONObject(result);
                // A missing errcode or errmsg key throws JSONException, which ends in the default
                // error toast.
                int errCode = AppUtils.parseInteger(resultJson.getString("errcode"));
                String errMessage = resultJson.getString("errmsg");
                if (0 == errCode)
                {
                    List<String> expressNames = new ArrayList<String>();
                    // A fresh list replaces the previous one on each success. Ids go here and
                    // names into expressNames at the same index:
                    // {"express_name":"A","express_id":"3"} puts "A" and "3" both at index 0, so a
                    // spinner position maps to the id at that index.
                    activity.expressIds = new ArrayList<String>();
                    // A missing express array also throws; expressIds has already been replaced by
                    // then, so it is left empty in that case.
                    JSONArray jArray = resultJson.getJSONArray("express");
                    for (int i = 0; i < jArray.length(); i++)
                    {
                        // An entry without express_name or express_id throws partway through the
                        // loop. expressIds then holds only the earlier ids, and the spinner is not
                        // repopulated.
                        JSONObject object = jArray.getJSONObject(i);
                        String name = object.getString("express_name");
                        String expressId = object.getString("express_id");
                        activity.expressIds.add(expressId);
                        expressNames.add(name);
                    }
                    activity.populateExpressSpinner(expressNames);
                }
                else
                {
                    Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException e)
            {
                Toast.makeText(activity, activity.defaultErrorMessage, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        AppUtils.dismissProgressDialog();
    }
}
