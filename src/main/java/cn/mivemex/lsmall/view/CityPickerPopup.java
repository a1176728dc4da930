/*
 * A popup window with scrolling wheels that picks either a province, city and district address or
 * up to four independent columns of options. The one-argument constructor reads city.json from
 * assets as GBK text and parses it into province names plus two maps, province to cities and city
 * to districts. Its wheels then cascade: moving the province wheel refills the city wheel, and
 * moving the city wheel refills the district wheel. The four-argument constructor reads a named
 * asset as UTF-8, takes the "one" to "four" arrays under "contentList", shows only as many wheels
 * as the dimension asks for and records each wheel's option as it moves. Both modes share
 * cityData, which is cleared once parsed, and onChanged, which tells the modes apart by which
 * wheel fired; confirm clicks go to the listener from setOnConfirmListener, and results are read
 * afterwards through the getters.
 */
package cn.mivemex.lsmall.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.wheel.widget.OnWheelChangedListener;
import cn.mivemex.wheel.widget.WheelView;
import cn.mivemex.wheel.widget.adapters.ArrayWheelAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerPopup extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {

	/**
	 * City mode only: createView points these at the layout's wheelOne, wheelTwo and wheelThree
	 * views; they stay null in option mode.
	 */
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	
	/**
	 * Option mode only: inflateContent sets these, and they stay null in city mode.
	 */
	private WheelView wheelOne;
	private WheelView wheelTwo;
	private WheelView wheelThree;
	private WheelView wheelFour;
	
	/**
	 * Parsed asset JSON; stays null if reading or parsing fails, and is set back to null after
	 * parseCityList or loadOptionLists has read it.
	 */
	private JSONObject cityData;
	/**
	 * Province name to its city-name array; a province without a "c" array gets no entry.
	 */
	private Map cityMap = new HashMap();
	/**
	 * City name to its district-name array, keyed by the city name alone, so two cities with the
	 * same name share one entry and the one parsed later wins.
	 */
	private Map districtMap = new HashMap();
	
	/**
	 * Province names in file order, so an index here is a position on provinceWheel.
	 */
	private String[] provinceNames;
	
	private String selectedProvince;
	private String selectedCity;
	/**
	 * Starts as ""; getSelectedArea falls back to the city name while it is empty.
	 */
	private String selectedArea="";
	
	/**
	 * Only the first `dimension` columns are filled; the rest stay null and their getters return
	 * "".
	 */
	private String[] optionsOne;
	private String[] optionsTwo;
	private String[] optionsThree;
	private String[] optionsFour;
	
	/**
	 * Set only when a wheel moves; until then the getters fall back to the first option.
	 */
	private String selectedOne;
	private String selectedTwo;
	private String selectedThree;
	private String selectedFour;
	
	private View contentView;
	private View.OnClickListener confirmListener;
	
	private Context context;

    public CityPickerPopup(Context context) {
        super(context);
        if(contentView==null)
        	contentView = createView(context);
        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT); 
        setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xB9000000));
    }
    
    public CityPickerPopup(Context context,String title,String configFileName, int dimension) {
        super(context);
        // Must be set before inflateContent, whose fillWheel methods build their adapters from
        // this field.
        this.context = context;
        if(contentView==null)
        	contentView = inflateContent(context,title,configFileName,dimension);
        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT); 
        setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xB9000000));
    }
    
    
    private View inflateContent(Context context,String title, String configFileName, int dimension)
    {
    	LayoutInflater inflater = LayoutInflater.from(context);
    	View pickerView = inflater.inflate(R.layout.common_picker, null);
    	
    	// Must run before loadOptionLists, which reads the parsed object from cityData.
    	readAssetUtf8(context, configFileName);
    	
    	TextView titleView = (TextView) pickerView.findViewById(R.id.titleView);
    	titleView.setText(title);
    	
		View confirmButton = pickerView.findViewById(R.id.confirmBtn);
		confirmButton.setOnClickListener(this);
		
		wheelOne = (WheelView) pickerView.findViewById(R.id.wheelOne);
		wheelTwo = (WheelView) pickerView.findViewById(R.id.wheelTwo);
		wheelThree = (WheelView) pickerView.findViewById(R.id.wheelThree);
		wheelFour = (WheelView) pickerView.findViewById(R.id.wheelFour);
		//依照维度设定Wheel显示状况
		if(dimension<1)
		{
			dimension = 1;
		}else if(dimension>4)
		{
			dimension = 4;
		}
		// The dimension is already clamped to 1..4 here, so 0 becomes 1 and 6 becomes 4; a value
		// of 2 keeps wheelOne and wheelTwo and hides the other two.
		if(dimension==1)
		{
			wheelThree.setVisibility(View.GONE);
			wheelTwo.setVisibility(View.GONE);
			wheelFour.setVisibility(View.GONE);
		}else if(dimension==2)
		{
			wheelThree.setVisibility(View.GONE);
			wheelFour.setVisibility(View.GONE);
		}else if(dimension==3)
		{
			wheelFour.setVisibility(View.GONE);
		}
		//加载每行的备选项数组
		loadOptionLists(dimension);
    	
		// Hidden wheels get the listener too; onChanged sorts events by wheel identity.
		wheelOne.addChangingListener(this);
		wheelTwo.addChangingListener(this);
		wheelThree.addChangingListener(this);
		wheelFour.addChangingListener(this);
		
		wheelOne.setVisibleItems(5);
		wheelTwo.setVisibleItems(5);
		wheelThree.setVisibleItems(5);
		wheelFour.setVisibleItems(5);
		
    	return pickerView;
    }
    
    private void loadOptionLists(int dimension)
    {
		try {
			// All four arrays must exist even for a lower dimension: a missing one throws before
			// any wheel is filled, so no wheel gets an adapter.
			JSONObject contentList=cityData.getJSONObject("contentList");
			JSONArray one = contentList.getJSONArray("one");
			JSONArray two = contentList.getJSONArray("two");
			JSONArray three = contentList.getJSONArray("three");
			JSONArray four = contentList.getJSONArray("four");
			
			if(dimension==1)
			{
				fillWheelOne(one);
			}else if(dimension==2)
			{
				fillWheelOne(one);
				fillWheelTwo(two);
			}else if(dimension==3)
			{
				fillWheelOne(one);
				fillWheelTwo(two);
				fillWheelThree(three);
			}else if(dimension==4)
			{
				fillWheelOne(one);
				fillWheelTwo(two);
				fillWheelThree(three);
				fillWheelFour(four);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Cleared whether or not parsing succeeded.
		this.cityData=null;
    }
    
    /**
     * 从asset读取文件
     */
    private void readAssetGbk(Context context, String configFileName){
    	try {
    		// Collects the whole stream in 1024-byte chunks and decodes only once at the end, so a
    		// multi-byte character split across two chunks still decodes correctly.
    		ByteArrayOutputStream str = new ByteArrayOutputStream();
        	InputStream in =  context.getAssets().open(configFileName);
        	byte[] b = new byte[1024];
        	int len = 0;
        	while ( ( len = in.read(b) )!=-1)
        	{
        		str.write(b,0,len);
        	}
        	in.close();
        	// A parse error leaves cityData as it was.
        	cityData = new JSONObject(str.toString("gbk"));
		} catch (IOException e) {
			//文件问题，加载失败
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * optionsOne positions match the wheel's rows, which onChanged and getSelectedOne rely on when
     * they index it.
     */
    private void fillWheelOne(JSONArray one) throws JSONException {
		optionsOne = new String[one.length()];
		for(int i=0;i<one.length();i++)
		{
			optionsOne[i]=one.getString(i);
		}
		this.wheelOne.setViewAdapter(new ArrayWheelAdapter(context, optionsOne));
	}

	/**
	 * Reads the city at the city wheel's position in the selected province's list; a province
	 * without cities gives "". If that city has no district list, the wheel shows one blank row and
	 * selectedArea falls back to the city name. An empty list ends the same way through the caught
	 * index error.
	 */
	private void updateDistrict(Context context) {
		int cityIndex = this.cityWheel.getCurrentItem();
		String[] cityNames = (String[])this.cityMap.get(this.selectedProvince);
		selectedCity = cityNames == null ? "" : cityNames[cityIndex];
		String[] areas = (String[])this.districtMap.get(selectedCity);
		if(areas==null)
		{
			areas = new String[]{""};
		}
		ArrayWheelAdapter areaAdapter = new ArrayWheelAdapter(context,areas);
		this.districtWheel.setViewAdapter(areaAdapter);
		// Returns to row 0 so the wheel agrees with selectedArea, which is read from index 0
		// below.
		this.districtWheel.setCurrentItem(0);
		try
		{
			selectedArea = ((String[])this.districtMap.get(selectedCity))[0];
		}catch(Exception e)
		{
			selectedArea = selectedCity;
		}
	}

	/**
     * 从asset读取文件
     */
    private void readAssetUtf8(Context context, String configFileName){
    	// Same chunked read as readAssetGbk, decoded as UTF-8 instead.
    	try {
    		ByteArrayOutputStream str = new ByteArrayOutputStream();
        	InputStream in =  context.getAssets().open(configFileName);
        	byte[] b = new byte[1024];
        	int len = 0;
        	while ( ( (len = in.read(b) ))!=-1)
        	{
        		str.write(b,0,len);
        	}
        	in.close();
        	cityData = new JSONObject(str.toString("utf-8"));
		} catch (IOException e) {
			//文件问题，加载失败
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

	private void fillWheelTwo(JSONArray two) throws JSONException {
		optionsTwo = new String[two.length()];
		for(int i=0;i<two.length();i++)
		{
			optionsTwo[i]=two.getString(i);
		}
		this.wheelTwo.setViewAdapter(new ArrayWheelAdapter(context, optionsTwo));
	}
	
    /**
     * Runs when the province wheel moves and from createView: it reads the province at the wheel's
     * position and swaps in its cities, or one blank row if it has none. It then puts the city
     * wheel back on row 0 and refreshes districts for that first city.
     */
    private void updateCity(Context context) {
		int provinceIndex = this.provinceWheel.getCurrentItem();
		selectedProvince = this.provinceNames[provinceIndex];
		String[] cities = (String[])this.cityMap.get(selectedProvince);
		if(cities==null)
		{
			cities = new String[]{""};
		}
		ArrayWheelAdapter cityAdapter = new ArrayWheelAdapter(context,cities);
		this.cityWheel.setViewAdapter(cityAdapter);
		this.cityWheel.setCurrentItem(0);
		updateDistrict(context);
	}

	private void fillWheelThree(JSONArray three) throws JSONException {
		optionsThree = new String[three.length()];
		for(int i=0;i<three.length();i++)
		{
			optionsThree[i]=three.getString(i);
		}
		this.wheelThree.setViewAdapter(new ArrayWheelAdapter(context, optionsThree));
	}

	private void fillWheelFour(JSONArray four) throws JSONException {
		optionsFour = new String[four.length()];
		for(int i=0;i<four.length();i++)
		{
			optionsFour[i]=four.getString(i);
		}
		this.wheelFour.setViewAdapter(new ArrayWheelAdapter(context, optionsFour));
	}
	
	/**
	 * Expects entries such as {"p":"A","c":[{"n":"B","a":[{"s":"C"}]}]}, which give provinceNames
	 * ["A"], cityMap A to [B] and districtMap B to [C]. A missing "p", "n" or "s" key ends the
	 * whole parse at that point, keeping what was already stored.
	 */
	private void parseCityList() {
		try {
			JSONArray array = this.cityData.getJSONArray("citylist");
			provinceNames=new String[array.length()];
			int pCount = array.length();
			for(int index=0;index<pCount;index++)
			{
				JSONObject province =array.getJSONObject(index);
				String p = province.getString("p");
				provinceNames[index] = p;
				
				JSONArray cArr;
				try {
					cArr = province.getJSONArray("c");
				} catch (Exception e) {
					// The province stays in provinceNames but gets no cityMap entry, so updateCity
					// shows one blank city row.
					continue;
				}
				String[] cityNames = new String[cArr.length()];
				for(int cindex=0;cindex<cArr.length();cindex++)
				{
					JSONObject cityJson = cArr.getJSONObject(cindex);
					String cName = cityJson.getString("n");
					cityNames[cindex]=cName;
					
					JSONArray aArr;
					try {
						aArr = cityJson.getJSONArray("a");
					} catch (Exception e1) {
						// The city keeps its name in cityNames but gets no districtMap entry, so
						// its districts show as one blank row.
						continue;
					}
					String[] areaNames = new String[aArr.length()];
					for(int aIndex=0;aIndex<aArr.length();aIndex++)
					{
						String s = aArr.getJSONObject(aIndex).getString("s");
						areaNames[aIndex]=s;
					}
					this.districtMap.put(cName, areaNames);
				}
				this.cityMap.put(p, cityNames);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.cityData=null;
	}

	/**
	 * @param context 上下文，在此初始化LayoutInflater
	 */
	public View createView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View pickerView = inflater.inflate(R.layout.common_picker, null);
		// Must come before parseCityList, which reads cityData.
		readAssetGbk(context,"city.json");
		
		this.provinceWheel = (WheelView) pickerView.findViewById(R.id.wheelOne);
		this.cityWheel = (WheelView) pickerView.findViewById(R.id.wheelTwo);
		this.districtWheel = (WheelView) pickerView.findViewById(R.id.wheelThree);
		pickerView.findViewById(R.id.wheelFour).setVisibility(View.GONE);
		View confirmButton = pickerView.findViewById(R.id.confirmBtn);
		confirmButton.setOnClickListener(this);
		// Fills provinceNames, which the province adapter on the next line needs.
		parseCityList();
		this.provinceWheel.setViewAdapter(new ArrayWheelAdapter(context,provinceNames));
		this.provinceWheel.addChangingListener(this);
		this.cityWheel.addChangingListener(this);
		this.districtWheel.addChangingListener(this);
		
		this.provinceWheel.setVisibleItems(5);
		this.cityWheel.setVisibleItems(5);
		this.districtWheel.setVisibleItems(5);
		
		// Selects the first province, city and district, so the getters have values before any
		// wheel moves.
		updateCity(context);
		updateDistrict(context);
		
		return pickerView;
	}

	public String getAddressText() {
		// Joins the three parts without separators: "A", "B", "C" gives "ABC", and a city without
		// districts repeats its name, giving "ABB".
		return new StringBuilder().append(this.selectedProvince).append(this.selectedCity).append(this.selectedArea).toString();
	}

	public void setOnConfirmListener(View.OnClickListener listener) {
		this.confirmListener=listener;
	}

	/**
	 * City-mode wheels cascade updates, while option-mode wheels store the option at their current
	 * position.
	 */
	@Override
	public void onChanged(WheelView wheel,int oldValue, int newValue) {
		if(wheel==this.provinceWheel)
		{
			updateCity(wheel.getContext());
		}else if(wheel==this.cityWheel)
		{
			updateDistrict(wheel.getContext());
		}else if(wheel==this.districtWheel)
		{
			// newValue indexes the selected city's district array, which is what the district
			// wheel shows. A city without districts keeps its name, as updateDistrict sets it.
			String[] areas = (String[])this.districtMap.get(selectedCity);
			selectedArea = areas == null ? selectedCity : areas[newValue];
		}else
		{
			// In option mode provinceWheel, cityWheel and districtWheel are null, so every event
			// reaches this branch.
			if(wheel==this.wheelOne)
			{
				selectedOne=this.optionsOne[wheelOne.getCurrentItem()];
			}else if(wheel==this.wheelTwo)
			{
				selectedTwo=this.optionsTwo[wheelTwo.getCurrentItem()];
			}else if(wheel==this.wheelThree)
			{
				selectedThree=this.optionsThree[wheelThree.getCurrentItem()];
			}else if(wheel==this.wheelFour)
			{
				selectedFour=this.optionsFour[wheelFour.getCurrentItem()];
			}
		}
	}

	public String getProvince() {
		return selectedProvince;
	}
	
	public String getCity(){
		return selectedCity;
	}
	
	public String getSelectedArea(){
		// An empty district, such as one from a blank district row, yields the city name instead.
		return (TextUtils.isEmpty(selectedArea))?selectedCity:selectedArea;
	}
	
	public String getFullAddress(){
		// Joins all four columns with single spaces, hidden ones included: dimension 2 with "x"
		// and "y" gives "x y  ".
		return new StringBuilder().append(getSelectedOne()).append(" ").append(getSelectedTwo()).append(" ")
				.append(getSelectedThree()).append(" ").append(getSelectedFour()).toString();
	}

	/**
	 * 第一列选择结果
	 * @return
	 */
	public String getSelectedOne() {
		// Before the wheel first moves, this falls back to the first option, or to "" if the
		// column was never filled; the other three getters do the same.
		if(TextUtils.isEmpty(selectedOne))
		{
			return (this.optionsOne!=null&&this.optionsOne.length>0)?this.optionsOne[0]:"";
		}else
		{
			return selectedOne;
		}
	}

	/**
	 * 第二列选择结果
	 * @return
	 */
	public String getSelectedTwo() {
		if(TextUtils.isEmpty(selectedTwo))
		{
			return (this.optionsTwo!=null&&this.optionsTwo.length>0)?this.optionsTwo[0]:"";
		}else
		{
			return selectedTwo;
		}
	}

	/**
	 * 第三列选择结果
	 * @return
	 */
	public String getSelectedThree() {
		if(TextUtils.isEmpty(selectedThree))
		{
			return (this.optionsThree!=null&&this.optionsThree.length>0)?this.optionsThree[0]:"";
		}else
		{
			return selectedThree;
		}
	}

	/**
	 * 第四列选择结果
	 * @return
	 */
	public String getSelectedFour() {
		if(TextUtils.isEmpty(selectedFour))
		{
			return (this.optionsFour!=null&&this.optionsFour.length>0)?this.optionsFour[0]:"";
		}else
		{
			return selectedFour;
		}
	}

	/**
	 * The popup is not dismissed here; the registered listener receives the clicked view and
	 * decides.
	 */
	@Override
	public void onClick(View v) {
		if(confirmListener!=null)
			confirmListener.onClick(v);
	}

}
