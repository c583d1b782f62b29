/*
 * Scoring setup screen: onCreate reads the play date in seconds and a name from the intent, sets
 * the title and starts CourseLoadThread behind a wait dialog. Views are not bound there; loadSite
 * takes a ScoringSite, collects its map keys as names, then binds views, fills the date and title
 * texts and registers pre-draw ids. selectSiteByName picks the entry of sites with an exact name
 * match, and selectedSite must be set before loadSite for its name to appear in the court text.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InputResultsActivity extends BaseActivity
{

    static final String TAG = InputResultsActivity.class.getSimpleName();
    
    Handler handler = new ScoringSitesHandler(this);

    private final int REQUEST_SITE = 40001;

    private final int REQUEST_TYPE = 40002;

    ScoringPlayerGroup scoringGroup;

    /**
     * Must be non-null before selectSiteByName runs, since it calls isEmpty on it.
     */
    ArrayList sites;

    ScoringSite selectedSite;

    ArrayList siteNames;

    /** 球场标题 */
    TextView siteTitleText;

    /**
     * Seconds since the epoch; the 0 default shows the epoch's day in the local time zone.
     */
    long dateSeconds = 0;

    String siteName = "";

    /** 球场名称 */
    private TextView courtText;
    
    /** 日期文本 */
    private TextView dateText;
    
    List<EditText> edits = new ArrayList<EditText>();

    /**
     * Scales seconds to milliseconds before formatting, so 86400 gives the day after the epoch;
     * the default zone and locale apply.
     */
    private String formatDate(long timeInSeconds)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(new Date(timeInSeconds * 1000));
        return date;
    }
    
    void loadSite(ScoringSite site)
    {
        // Names are collected in the map's own iteration order; the first one becomes the title in
        // setupViews.
        Map map = site.getMap();
        siteNames = new ArrayList();
        for (Object key : map.keySet())
        {
            siteNames.add(key);
        }
        setupViews();
        emptyStep();
        registerViewIds();
    }

    /**
     * Linear scan; the first exact match wins, and no match leaves any earlier selection in place.
     */
    void selectSiteByName(String siteName)
    {
        if (!sites.isEmpty())
        {
            for (int i = 0; i < sites.size(); i++)
            {
                if (((ScoringSite)sites.get(i)).getName().equals(siteName))
                {
                    selectedSite = ((ScoringSite)sites.get(i));
                    return;
                }
            }
        }
    }

    private void formatDateTime()
    {
        dateSeconds = getIntent().getLongExtra("date", 0);
        siteName = getIntent().getStringExtra("name");
    }

    private void setupTitle()
    {
        setTitleText("记分设置");
        setLeftButton("返回", new FinishClickListener(this));
    }
    
    /**
     * Each call appends the three input fields to edits again, so a second loadSite leaves six
     * entries.
     */
    private void setupViews()
    {
        LinearLayout siteLayout = (LinearLayout)findViewById(R.id.input_site_spinner_layout);
        LinearLayout typeLayout = (LinearLayout)findViewById(R.id.select_site_type_spinner_layout);

        courtText = (TextView)findViewById(R.id.clickInputCourtTextView);
        dateText = (TextView)findViewById(R.id.clickInputDateTextView);
        
        siteTitleText = (TextView)findViewById(R.id.select_site_title);   
    
        if (selectedSite != null)
        {
            courtText.setText(selectedSite.getName());
        }
        if (siteNames != null && siteNames.size() > 0)
        {
            siteTitleText.setText((CharSequence)(siteNames.get(0)));
        }
        siteLayout.setOnClickListener(new NoOpInputResultsClickListener(this));
        typeLayout.setOnClickListener(new CourseChooserClickListener(this));        

        EditText e1 = (EditText)findViewById(R.id.first_edit);
        EditText e2 = (EditText)findViewById(R.id.second_edit);
        EditText e3 = (EditText)findViewById(R.id.third_edit);
        edits.add(e1);
        edits.add(e2);
        edits.add(e3);

        Button button = (Button)findViewById(R.id.start_button);
        // The date text is filled from dateSeconds, read earlier by formatDateTime in onCreate.
        dateText.setText(formatDate(dateSeconds));
        dateText.setOnClickListener(new NoOpInputResultsListener(this));
        button.setOnClickListener(new StartScoringClickListener(this));
        
        initCurrentDate(new InputResultsMessageCallback(this));
    }

    private void emptyStep()
    {
    }
    
    private void registerViewIds()
    {
        int[] viewIds = new int[]
        {   
                R.id.common_title_relativeLayout , R.id.common_title_linearLayout ,
                R.id.left_button, R.id.right_button , R.id.right_little_button , 
                R.id.clickInputCourtDateLayout,
                R.id.golfer_name_layout,
                R.id.golf_name_layout_frame,
                R.id.clickInputSiteTpyeLayout,
                R.id.clickInputSiteTpyeLayout,
                R.id.start_button,
                R.id.site_arrow,
                R.id.time_arrow,
                R.id.type_arrow,
                R.id.first_edit,
                R.id.second_edit,
                R.id.third_edit,
            };
    
            addPreDrawListeners(viewIds);
    }

    private void loadData()
    {
        CourseLoadThread thread = new CourseLoadThread(this);
        showWaitDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Intent extras are read before loading so dateSeconds and siteName are set by the time
        // loadSite builds the views.
        formatDateTime();
        setupTitle();
        loadData();
        
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
