/*
 * Demo screen that fills a pinned-header list with fourteen fixed items, each tagged with a
 * section letter, and shows the tapped item's name in a toast. A single adapter instance is both
 * the list's data source and its scroll listener. A separately inflated section layout is given to
 * the list as its pinned header.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.adapter.CityListAdapter;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;
import com.fenrenix.golf.util.sectionlist.SectionItem;

public class TestSectionListActivity extends Activity {
  private PinnedHeaderListView listView;
  CityListAdapter sectionAdapter;
  /**
   * Section letters recur out of order (A, B, C, D, then A, B, C again), and the array is handed
   * to the adapter in this order.
   */
  SectionItem[] exampleArray =
    {
   new SectionItem("Test 1 - A", "A"),
   new SectionItem("Test 2 - A", "A"),
   new SectionItem("Test 3 - A", "A"),
   new SectionItem("Test 4 - B", "B"),
   new SectionItem("Test 5 - B", "B"),
   new SectionItem("Test 6 - C", "C"),
   new SectionItem("Test 7 - D", "D"),
   new SectionItem("Test 8 - D", "D"),
   new SectionItem("Test 9 - A again", "A"),
   new SectionItem("Test 10 - B again", "B"),
   new SectionItem("Test 11 - B again", "B"),
   new SectionItem("Test 12 - C again", "C"),
   new SectionItem("Test 13 - C again", "C"),
   new SectionItem("Test 14 - C again", "C")
  };
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.test_section_list);
    sectionAdapter = new CityListAdapter(this, getLayoutInflater(),exampleArray);
    
    listView = (PinnedHeaderListView) findViewById(R.id.section_list_view);
    listView.setAdapter(sectionAdapter);
    // The same adapter object also receives the list's scroll events.
    listView.setOnScrollListener(sectionAdapter);
    // Inflating with the list as parent but attachToRoot false takes layout params from the list
    // without adding the header as a child.
    listView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.list_section, listView, false));
    
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  
      @Override
      public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast assumes getItem returns a SectionItem for each clicked position.
        SectionItem item = (SectionItem)sectionAdapter.getItem(position); 
        // Concatenating an empty string turns a null name into the text "null" instead of failing.
        Toast.makeText(TestSectionListActivity.this, item.name+"", Toast.LENGTH_SHORT).show();
      }
   });
  }

}
