/*
 * Keeps one process-wide, in-memory cache of the logged-in user's addresses keyed by id, and keeps
 * it in step with the server. Each request method first refreshes and checks the current user id,
 * then posts parameters together with a response handler. Whenever the handler's postResult runs,
 * it changes the cache through one of the private cache methods, and each of those notifies the
 * registered listeners. getAddressList exposes only enabled delivery addresses, sorted by creation
 * time.
 */
package com.shop.bean.address;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.utils.HttpClientUtil;
import com.shop.utils.ShopPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddressManager {

    /**
     * Created on the first getInstance call; context arguments passed to later calls are ignored.
     */
    private static AddressManager sInstance;

    private Context mContext;

    private ShopPreference mPreference;

    /**
     * Keys come from Address.getId. addAddress and editAddress skip addresses without an id, but
     * updateAddressList puts every entry, so a null id from the server becomes the map's single
     * null key.
     */
    private HashMap<String, Address> mAddressMap;

    /**
     * Rewritten by isUserLogined at the start of every request, and read right after for the
     * userId parameter.
     */
    private String mCurrentUserId;

    private List<AddressDataListener> mListenerList;

    public static AddressManager getInstance(Context context){
        if(sInstance == null){
            sInstance = new AddressManager(context);
        }
        return sInstance;
    }

    protected AddressManager(Context context){
        // The application context is stored so that the long-lived singleton holds no reference to
        // the caller's Activity.
        mContext = context.getApplicationContext();
        mPreference = new ShopPreference(mContext);
        mAddressMap = new HashMap<>();
        mListenerList = new ArrayList<>();
    }

    public void registerListener(AddressDataListener listener){
        // Null is ignored and duplicates are kept, so a listener registered twice is notified
        // twice. remove drops only one occurrence.
        if(listener != null){
            mListenerList.add(listener);
        }
    }

    public void unregisterListener(AddressDataListener listener){
        if(listener != null){
            mListenerList.remove(listener);
        }
    }

    /**
     * Runs on whatever thread calls postResult, after every cache change.
     */
    private void notifyDataChanged(){
        for(AddressDataListener listener : mListenerList){
            listener.notifyDataChanged();
        }
    }

    /****************************** Cache Method ******************************/

    public List<Address> getAddressList(){
        // Copies the values, sorts them by Address.compareTo on ct, and keeps only those with en 0
        // and type 0. For example, with a pickup at ct 5, a delivery at ct 3 and a disabled
        // delivery at ct 9, the result is just the ct 3 address. The list is new, but its Address
        // objects are the cached instances.
        List<Address> realList = new ArrayList<>();
        Address[] addresses = mAddressMap.values().toArray(new Address[]{});
        Arrays.sort(addresses);
        for(Address address : addresses){
            if(address.isEnable() && address.isDeliveryAddress()){
                realList.add(address);
            }
        }
        return realList;
    }
    
    public Address getAddress(String id){
        // Looks up any cached address, whatever its enabled or type flags; returns null when the
        // id is absent.
        return mAddressMap.get(id);
    }

    private void updateAddressList(List<Address> addressList){
        // Replaces the whole cache. A null list, as when the response data was not an array,
        // leaves the cache empty.
        mAddressMap.clear();
        if(addressList != null){
            for(Address address : addressList){
                mAddressMap.put(address.getId(), address);
            }
        }
        notifyDataChanged();
    }

    private void addAddress(Address address){
        if(address != null && address.getId() != null){
            mAddressMap.put(address.getId(), address);
            notifyDataChanged();
        }
    }

    private void editAddress(Address address){
        if(address != null && address.getId() != null){
            mAddressMap.put(address.getId(), address);
            notifyDataChanged();
        }
    }

    private void setDefaultAddress(Address address){
        if(address != null){
            for(Address _address : mAddressMap.values()){
                // Only the address whose id equals the given one ends up with def 1; every other
                // cached address is reset to 0.
                _address.setDefault(_address.getId().equals(address.getId()));
            }
            notifyDataChanged();
        }
    }

    /****************************** Http Method ******************************/

    public void requestShowAddress(){
        // Does nothing, and notifies no one, when no user is logged in.
        if(isUserLogined()){
            RequestParams params = new RequestParams();
            params.put("userId", mCurrentUserId);
            HttpClientUtil.postWithContext(mContext, "address/showAddress?", params, new AddressListResponseHandler());
        }
    }

    public void requestAddAddress(Address newAddress){
        if(isUserLogined()){
            // The passed object is changed here; its id is filled in later from the server's
            // reply.
            newAddress.setUserId(mCurrentUserId);
            RequestParams params = new RequestParams();
            params.put("userId", mCurrentUserId);
            newAddress.putContents(params);
            HttpClientUtil.postWithContext(mContext, "address/addAddress?", params, new AddressIdResponseHandler(newAddress));
        }
    }

    public void requestDeleteAddress(Address address){
        if(isUserLogined()){
            RequestParams params = new RequestParams();
            params.put("userId", mCurrentUserId);
            address.putId(params);
            // The server's reply is handled as a full address list that replaces the cache, so
            // nothing is removed locally beforehand.
            HttpClientUtil.postWithContext(mContext, "address/deleteAddress?", params, new AddressListResponseHandler());
        }
    }

    public void requestEditAddress(Address address){
        if(isUserLogined()){
            RequestParams params = new RequestParams();
            params.put("userId", mCurrentUserId);
            address.putId(params);
            address.putContents(params);
            // On reply, the cache entry is replaced by the object the server returns, not by the
            // one passed here.
            HttpClientUtil.postWithContext(mContext, "address/editAddress?", params, new EditAddressResponseHandler());
        }
    }

    public void requestSetDefaultAddress(Address address){
        if(isUserLogined()){
            RequestParams params = new RequestParams();
            params.put("userId", mCurrentUserId);
            address.putId(params);
            // The passed address is kept so its id can be matched when the reply is handled.
            HttpClientUtil.postWithContext(mContext, "address/setAddressDef?", params, new SetDefaultAddressResponseHandler(address));
        }
    }

    private boolean isUserLogined(){
        // Walks the LoginManager chain on every call and stores the id as a side effect. An empty
        // or null id counts as not logged in.
        mCurrentUserId = LoginManager.getInstance().getLoginInfo().getUser().getId();
        return isValidUserId(mCurrentUserId);
    }

    private boolean isValidUserId(String userId){
        return userId != null && userId.length() > 0;
    }

    /****************************** Http Response Handler ******************************/

    class AddressListResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {

        /**
         * Stays null unless the data is an array, in which case postResult clears the cache.
         */
        private List<Address> mAddressList;

        public AddressListResponseHandler(){
        }

        @Override
        protected void parseDataValue(JsonReader jsonReader) throws IOException {
            if(jsonReader.peek() == JsonToken.BEGIN_ARRAY){
                // The anonymous TypeToken subclass keeps the generic type List<Address> so that
                // Gson can build the list elements.
                mAddressList = new Gson().fromJson(jsonReader, new TypeToken<List<Address>>(){}.getType());
            }
        }

        @Override
        protected void postResult() {
            updateAddressList(mAddressList);
        }
    }

    class AddressIdResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {
        private String mAddressId;
        private Address mNewAddress;

        public AddressIdResponseHandler(Address newAddress){
            mNewAddress = newAddress;
        }

        @Override
        protected void parseDataValue(JsonReader jsonReader) throws IOException {
            // The new id is expected as a JSON string. Any other token leaves mAddressId null, and
            // addAddress then skips the insert.
            if(jsonReader.peek() == JsonToken.STRING){
                mAddressId = jsonReader.nextString();
            }
        }

        @Override
        protected void postResult() {
            // Sets the id on the caller's own object, so the reference held by the caller gains
            // the server id too.
            mNewAddress.setId(mAddressId);
            addAddress(mNewAddress);
        }
    }

    class EditAddressResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {

        private Address mEditAddress;

        public EditAddressResponseHandler(){
        }

        @Override
        protected void parseDataValue(JsonReader jsonReader) throws IOException {
            // A non-object value leaves mEditAddress null, and editAddress then changes nothing.
            if(jsonReader.peek() == JsonToken.BEGIN_OBJECT){
                mEditAddress = new Gson().fromJson(jsonReader, Address.class);
            }
        }

        @Override
        protected void postResult() {
            editAddress(mEditAddress);
        }
    }

    class SetDefaultAddressResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {

        private Address mDefaultAddress;

        public SetDefaultAddressResponseHandler(Address defaultAddress){
            mDefaultAddress = defaultAddress;
        }

        /**
         * Reads nothing from the response body and applies the default locally using the address
         * captured at request time.
         */
        @Override
        protected void postResult() {
            setDefaultAddress(mDefaultAddress);
        }
    }

    /****************************** AddressDataListener ******************************/

    public interface AddressDataListener{
        void notifyDataChanged();
    }
}
