/*
 * Shows a dialog with three linked wheels for picking a province, city and district, and reports
 * the pick with its zip code. prepare inflates the layout, finds the wheels and registers this
 * object as their change listener. It then loads the bundled XML asset into lookup maps and fills
 * the wheels. Turning the province wheel refills the city wheel and, through updateCities, the
 * district wheel; turning the city wheel refills only the district wheel. The four selected fields
 * hold the current pick, which getAddressArea returns.
 */
package com.shop.ui.address;

import android.content.res.AssetManager;
import android.view.View;

import com.calleria.shop.R;
import com.shop.bean.address.AddressArea;
import com.shop.bean.address.CityModel;
import com.shop.bean.address.DistrictModel;
import com.shop.bean.address.ProvinceModel;
import com.shop.support.XmlParserHandler;
import com.shop.ui.CustomDialogFragment;
import com.shop.widget.widget.OnWheelChangedListener;
import com.shop.widget.widget.WheelView;
import com.shop.widget.widget.adapters.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddressAreaFragment extends CustomDialogFragment implements
		OnWheelChangedListener {

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	/**
	 * Province names in the asset's order; a province wheel index maps straight into this array.
	 */
	private String[] provinceNames;
	/**
	 * Maps a province name to its city names in asset order, so a city wheel index picks from the
	 * array for the selected province.
	 */
	private Map<String, String[]> cityMap = new HashMap<String, String[]>();
	/**
	 * Keyed by province name and city name joined with "|", so same-named cities in different
	 * provinces keep their own entries.
	 */
	private Map<String, String[]> districtMap = new HashMap<String, String[]>();
	/**
	 * Keyed by province, city and district names joined with "|", so same-named districts keep
	 * their own zip codes.
	 */
	private Map<String, String> zipCodeMap = new HashMap<String, String>();
	/**
	 * Current pick: province and city start null, while district and zip code start empty;
	 * loadAreaData seeds all four from the first entries.
	 */
	private String selectedProvince;
	private String selectedCity;
	private String selectedDistrict = "";
	private String selectedZipCode = "";

	public AddressAreaFragment() {
		super("请选择省市区", null);
	}

	@Override
	public void prepare() {
		View contentView = View.inflate(getActivity(),
				R.layout.fragment_address_area, null);
		// Views must be found before listeners are bound and wheels filled, and the filled view is
		// handed to the base dialog last.
		setUpViews(contentView);
		bindWheelListeners();
		initWheels();
		setCustomView(contentView);
	}

	private void setUpViews(View viewContent) {
		provinceWheel = (WheelView) viewContent.findViewById(R.id.id_province);
		cityWheel = (WheelView) viewContent.findViewById(R.id.id_city);
		districtWheel = (WheelView) viewContent.findViewById(R.id.id_district);
	}

	private void bindWheelListeners() {
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
	}

	private void initWheels() {
		// Data must be loaded first, because the province adapter reads provinceNames and
		// updateCities reads cityMap.
		loadAreaData();
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(
				getActivity(), provinceNames));
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		updateCities();
		updateDistricts();
	}

	/**
	 * Parses province_data.xml with a SAX handler into province models, then flattens them into
	 * three maps. For example, district D in city C of province P is listed under districtMap key
	 * "P|C", and its zip is stored under zipCodeMap key "P|C|D". Any exception or error is caught
	 * and printed, leaving the maps filled only up to that point.
	 */
	protected void loadAreaData() {
		AssetManager assetsManager = getActivity().getAssets();
		try {
			InputStream inputStream = assetsManager.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			XmlParserHandler handler = new XmlParserHandler();
			parser.parse(inputStream, handler);
			inputStream.close();
			List<ProvinceModel> provinceList = handler.getDataList();
			// Seeds the pick with the first province, its first city and that city's first
			// district.
			if (provinceList != null && !provinceList.isEmpty()) {
				selectedProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					selectedCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0)
							.getDistrictList();
					selectedDistrict = districtList.get(0).getName();
					selectedZipCode = districtList.get(0).getZipcode();
				}
			}
			provinceNames = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				provinceNames[i] = provinceList.get(i).getName();
				List<CityModel> cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cityNames[j] = cityList.get(j).getName();
					List<DistrictModel> districtList = cityList.get(j)
							.getDistrictList();
					String[] districtNames = new String[districtList.size()];
					DistrictModel[] distrinctArray = new DistrictModel[districtList
							.size()];
					for (int k = 0; k < districtList.size(); k++) {
						DistrictModel districtModel = new DistrictModel(
								districtList.get(k).getName(), districtList
										.get(k).getZipcode());
						zipCodeMap
								.put(provinceNames[i] + "|" + cityNames[j] + "|"
										+ districtList.get(k).getName(),
										districtList
												.get(k).getZipcode());
						distrinctArray[k] = districtModel;
						districtNames[k] = districtModel.getName();
					}
					districtMap.put(provinceNames[i] + "|" + cityNames[j],
							districtNames);
				}
				cityMap.put(provinceList.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resolves the city wheel's index against the selected province's cities, shows that city's
	 * districts and resets the district wheel to its first entry, updating district and zip to
	 * match. It relies on selectedProvince being current, which is why updateCities sets it before
	 * calling here.
	 */
	private void updateDistricts() {
		int pCurrent = cityWheel.getCurrentItem();
		selectedCity = cityMap.get(selectedProvince)[pCurrent];
		String[] areas = districtMap.get(selectedProvince + "|" + selectedCity);
		// A single blank entry keeps the wheel non-empty when the key is absent.
		if (areas == null) {
			areas = new String[] { "" };
		}
		districtWheel
				.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(),
						areas));
		districtWheel.setCurrentItem(0);
		// This reads the map and not the blank fallback, so a missing city still throws here.
		selectedDistrict = districtMap.get(selectedProvince + "|" + selectedCity)[0];
		selectedZipCode = zipCodeMap.get(selectedProvince + "|" + selectedCity
				+ "|" + selectedDistrict);
	}

	/**
	 * Resolves the province wheel index to a name, swaps in that province's cities, moves the city
	 * wheel to the first city and cascades to updateDistricts so all three selections stay
	 * consistent.
	 */
	private void updateCities() {
		int pCurrent = provinceWheel.getCurrentItem();
		selectedProvince = provinceNames[pCurrent];
		String[] cities = cityMap.get(selectedProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		cityWheel
				.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(),
						cities));
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	/**
	 * Each call builds a new AddressArea from the current pick.
	 */
	public AddressArea getAddressArea() {
		return new AddressArea(selectedProvince, selectedCity,
				selectedDistrict, selectedZipCode);
	}

	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == provinceWheel) {
			updateCities();
		} else if (wheel == cityWheel) {
			updateDistricts();
		} else if (wheel == districtWheel) {
			// newValue is the district index within the selected city; the zip code is then looked
			// up by province, city and district name.
			selectedDistrict = districtMap.get(selectedProvince + "|"
					+ selectedCity)[newValue];
			selectedZipCode = zipCodeMap.get(selectedProvince + "|" + selectedCity
					+ "|" + selectedDistrict);
		}
	}

}
