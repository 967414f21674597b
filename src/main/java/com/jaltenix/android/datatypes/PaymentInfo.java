/*
 * Holds the payment settings for three payment gateways plus a set of per-method gateway names,
 * built from a JSON response and passed between Android components as a Parcelable.
 * createPaymentObject splits the response by the keys "payu", "razorpay", "paytm" and
 * "paymentGateways" and hands each sub-object to a nested factory; each factory returns null when
 * its input is null. Every class writes its fields to a Parcel and its protected Parcel
 * constructor reads them back, so the two must keep the same field order. The objects are plain
 * mutable holders with no validation and no synchronization.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Top-level container; any of its four parts can be null, either because the JSON lacked that
 * section or because a setter was given null.
 */
public class PaymentInfo implements Parcelable {
	/**
	 * These three fields are package-private, so code in this package can read or replace them
	 * without the setters; unlike gateWays they are not private.
	 */
	PayUPaymentObject payUPaymentObject;
	RazorPayPaymentObject razorPayPaymentObject;
	PaytmPaymentObject paytmPaymentObject;
	private GateWays gateWays;
	public PaymentInfo() {
	}

	/**
	 * Reads the four parts in the order payU, razorPay, gateWays, paytm, which is exactly the
	 * order writeToParcel uses; swapping either side would hand one nested class's bytes to
	 * another class's constructor and corrupt the result.
	 */
	protected PaymentInfo(Parcel in) {
		payUPaymentObject = in.readParcelable(PayUPaymentObject.class.getClassLoader());
		razorPayPaymentObject = in.readParcelable(RazorPayPaymentObject.class.getClassLoader());
		gateWays = in.readParcelable(GateWays.class.getClassLoader());
		paytmPaymentObject = in.readParcelable(PaytmPaymentObject.class.getClassLoader());
	}

	/**
	 * Required by the Parcelable contract; Android finds this static field by reflection to
	 * rebuild a PaymentInfo from a Parcel or to allocate typed arrays.
	 */
	public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
		@Override
		public PaymentInfo createFromParcel(Parcel in) {
			return new PaymentInfo(in);
		}

		@Override
		public PaymentInfo[] newArray(int size) {
			return new PaymentInfo[size];
		}
	};

	/**
	 * Returns null for a null response, otherwise a new PaymentInfo whose parts come from the
	 * named sub-objects; the four parts are filled independently, so one missing section leaves
	 * only that part null.
	 */
	public static PaymentInfo createPaymentObject(JSONObject response) {

		PaymentInfo paymentInfo = null;

		// The empty branch leaves paymentInfo null, so callers must null-check the result before
		// calling any getter.
		if (response == null) {

		} else {

			paymentInfo = new PaymentInfo();

			// Each nested create call returns null for null input, so a section that JsonUtils
			// yields as null becomes a null field here rather than an empty object.
			PayUPaymentObject payUPaymentObject = PayUPaymentObject.create(JsonUtils.getJSONObject(response, "payu"));
			paymentInfo.setPayUPaymentObject(payUPaymentObject);

			RazorPayPaymentObject razorPayPaymentObject = RazorPayPaymentObject.create(JsonUtils
					.getJSONObject(response, "razorpay"));
			paymentInfo.setRazorPayPaymentObject(razorPayPaymentObject);

			PaytmPaymentObject paytmPaymentObject = PaytmPaymentObject.create(JsonUtils.getJSONObject(response,
					"paytm"));
			paymentInfo.setPaytmPaymentObject(paytmPaymentObject);
			
			// Gateway names live under "paymentGateways" and are parsed by GateWays.createGateWay
			// rather than a method named create like the other three.
			GateWays gateway = GateWays.createGateWay(JsonUtils.getJSONObject(response, "paymentGateways"));
			paymentInfo.setGateWays(gateway);
		}

		return paymentInfo;
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the nested objects carry file descriptors or other special
		// Parcel contents.
		return 0;
	}

	public GateWays getGateWays() {
		return gateWays;
	}

	public PayUPaymentObject getPayUPaymentObject() {
		return payUPaymentObject;
	}

	public PaytmPaymentObject getPaytmPaymentObject() {
		return paytmPaymentObject;
	}

	public RazorPayPaymentObject getRazorPayPaymentObject() {
		return razorPayPaymentObject;
	}

	public void setGateWays(GateWays gateWays) {
		this.gateWays = gateWays;
	}

	public void setPayUPaymentObject(PayUPaymentObject payUPaymentObject) {
		this.payUPaymentObject = payUPaymentObject;
	}

	public void setPaytmPaymentObject(PaytmPaymentObject paytmPaymentObject) {
		this.paytmPaymentObject = paytmPaymentObject;
	}

	public void setRazorPayPaymentObject(RazorPayPaymentObject razorPayPaymentObject) {
		this.razorPayPaymentObject = razorPayPaymentObject;
	}

	/**
	 * Writes the nested objects with writeParcelable, which also records their class name, so null
	 * parts round-trip as null and the order here must stay matched with the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(payUPaymentObject, flags);
		dest.writeParcelable(razorPayPaymentObject, flags);
		dest.writeParcelable(gateWays, flags);
		dest.writeParcelable(paytmPaymentObject, flags);
	}

	/**
	 * Three gateway names, one per payment method (credit card, debit card, net banking), kept as
	 * raw strings from the "paymentGateways" JSON object.
	 */
	public static class GateWays implements Parcelable {
		private String crediCardGatway;
		private String debitCardGateWay;
		private String netBankingGateWay;

		public GateWays() {
		}

		/**
		 * Reads credit card, debit card, then net banking, matching writeToParcel; the field names
		 * are spelled unevenly, so rename with care because the setters, getters and JSON keys do
		 * not share spelling.
		 */
		protected GateWays(Parcel in) {
			crediCardGatway = in.readString();
			debitCardGateWay = in.readString();
			netBankingGateWay = in.readString();
		}

		public static final Creator<GateWays> CREATOR = new Creator<GateWays>() {
			@Override
			public GateWays createFromParcel(Parcel in) {
				return new GateWays(in);
			}

			@Override
			public GateWays[] newArray(int size) {
				return new GateWays[size];
			}
		};

		/**
		 * Returns null for null input; otherwise copies the JSON keys "creditCard", "debitCard"
		 * and "netBanking" into the three fields with no checks on their values.
		 */
		public static GateWays createGateWay(JSONObject response) {
			GateWays gateWays = null;
			if (response == null) {

			} else {

				gateWays = new GateWays();

				gateWays.setCrediCardGatway(JsonUtils.getString(response, "creditCard"));
				gateWays.setDebitCardGateWay(JsonUtils.getString(response, "debitCard"));
				gateWays.setNetBankingGateWay(JsonUtils.getString(response, "netBanking"));
			}

			return gateWays;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getCrediCardGatway() {
			return crediCardGatway;
		}

		public String getDebitCardGateWay() {
			return debitCardGateWay;
		}

		public String getNetBankingGateWay() {
			return netBankingGateWay;
		}

		public void setCrediCardGatway(String crediCardGatway) {
			this.crediCardGatway = crediCardGatway;
		}

		public void setDebitCardGateWay(String debitCardGateWay) {
			this.debitCardGateWay = debitCardGateWay;
		}

		public void setNetBankingGateWay(String netBankingGateWay) {
			this.netBankingGateWay = netBankingGateWay;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(crediCardGatway);
			dest.writeString(debitCardGateWay);
			dest.writeString(netBankingGateWay);
		}
	}

	/**
	 * Razorpay checkout data taken from the "razorpay" section; the amount is the only numeric
	 * field, the rest are strings.
	 */
	public static class RazorPayPaymentObject implements Parcelable {
		private String rpid;
		private String rpMerchantName;
		private String rpDescription;
		private String rpBrandImage;
		/**
		 * Stored as an int straight from JsonUtils.getInt, so any scaling or unit conversion is
		 * left to whoever builds or reads this object.
		 */
		private int rpAmount;
		private String rpCurrency;
		private String rpUserName;
		private String rpUserEmail;
		private String rpUserContact;
		private String txnId;

		public RazorPayPaymentObject() {
		}

		/**
		 * Reads nine strings and one int in the same order as writeToParcel; rpAmount sits fifth,
		 * and moving the readInt would shift every later string by one slot.
		 */
		protected RazorPayPaymentObject(Parcel in) {
			rpid = in.readString();
			rpMerchantName = in.readString();
			rpDescription = in.readString();
			rpBrandImage = in.readString();
			rpAmount = in.readInt();
			rpCurrency = in.readString();
			rpUserName = in.readString();
			rpUserEmail = in.readString();
			rpUserContact = in.readString();
			txnId = in.readString();
		}

		public static final Creator<RazorPayPaymentObject> CREATOR = new Creator<RazorPayPaymentObject>() {
			@Override
			public RazorPayPaymentObject createFromParcel(Parcel in) {
				return new RazorPayPaymentObject(in);
			}

			@Override
			public RazorPayPaymentObject[] newArray(int size) {
				return new RazorPayPaymentObject[size];
			}
		};

		/**
		 * Returns null for null input; otherwise fills every field except rpBrandImage from the
		 * JSON, so the brand image stays null unless setRpBrandImage is called afterwards.
		 */
		public static RazorPayPaymentObject create(JSONObject response) {
			RazorPayPaymentObject razorPayObject = null;
			if (response == null) {

			} else {

				razorPayObject = new RazorPayPaymentObject();

				// The JSON key "amount" is read as an int here, while the Paytm and PayU objects
				// read their "amount" keys as strings.
				razorPayObject.setRpAmount(JsonUtils.getInt(response, "amount"));
				razorPayObject.setCurrency(JsonUtils.getString(response, "currency"));
				razorPayObject.setRpid(JsonUtils.getString(response, "id"));
				razorPayObject.setRpUserEmail(JsonUtils.getString(response, "email"));
				razorPayObject.setRpUserContact(JsonUtils.getString(response, "phone"));
				// The JSON key mapping is not by field name: "firstName" fills rpUserName while
				// "name" fills rpMerchantName, so a rename on either side must follow this
				// mapping.
				razorPayObject.setRpUserName(JsonUtils.getString(response, "firstName"));
				razorPayObject.setRpMerchantName(JsonUtils.getString(response, "name"));
				razorPayObject.setRpDescription(JsonUtils.getString(response, "description"));
				razorPayObject.setTxnId(JsonUtils.getString(response, "txnId"));
			}
			return razorPayObject;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public int getRpAmount() {
			return rpAmount;
		}

		public String getRpBrandImage() {
			return rpBrandImage;
		}

		public String getRpCurrency() {
			return rpCurrency;
		}

		public String getRpDescription() {
			return rpDescription;
		}

		public String getRpMerchantName() {
			return rpMerchantName;
		}

		public String getRpUserContact() {
			return rpUserContact;
		}

		public String getRpUserEmail() {
			return rpUserEmail;
		}

		public String getRpUserName() {
			return rpUserName;
		}

		public String getRpid() {
			return rpid;
		}

		public String getTxnId() {
			return txnId;
		}

		/**
		 * Named setCurrency while the getter is getRpCurrency; both act on rpCurrency.
		 */
		public void setCurrency(String rpCurrency) {
			this.rpCurrency = rpCurrency;
		}

		public void setRpAmount(int rpAmount) {
			this.rpAmount = rpAmount;
		}

		/**
		 * The only way rpBrandImage gets a value apart from unparcelling, since create never sets
		 * it.
		 */
		public void setRpBrandImage(String rpBrandImage) {
			this.rpBrandImage = rpBrandImage;
		}

		public void setRpDescription(String rpDescription) {
			this.rpDescription = rpDescription;
		}

		public void setRpMerchantName(String rpMerchantName) {
			this.rpMerchantName = rpMerchantName;
		}

		public void setRpUserContact(String rpUserContact) {
			this.rpUserContact = rpUserContact;
		}

		public void setRpUserEmail(String rpUserEmail) {
			this.rpUserEmail = rpUserEmail;
		}

		public void setRpUserName(String rpUserName) {
			this.rpUserName = rpUserName;
		}

		public void setRpid(String rpid) {
			this.rpid = rpid;
		}

		public void setTxnId(String txnId) {
			this.txnId = txnId;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(rpid);
			dest.writeString(rpMerchantName);
			dest.writeString(rpDescription);
			dest.writeString(rpBrandImage);
			dest.writeInt(rpAmount);
			dest.writeString(rpCurrency);
			dest.writeString(rpUserName);
			dest.writeString(rpUserEmail);
			dest.writeString(rpUserContact);
			dest.writeString(txnId);
		}
	}

	/**
	 * Paytm transaction data taken from the "paytm" section; every field, the amount included, is
	 * kept as a string exactly as JsonUtils returns it.
	 */
	public static class PaytmPaymentObject implements Parcelable {

		private String orderId;
		private String mId;
		private String custId;
		private String channelId;
		/**
		 * Unlike the Razorpay amount this is a string, so it is passed on without numeric parsing
		 * or rounding.
		 */
		private String txnAmount;
		private String website;
		private String checkSumGeneraterUrl;
		private String paytmEnv;
		private String checkSumVerificationUrl;
		private String industryTypeId;
		private String theme;
		private String phone;
		private String email;

		public PaytmPaymentObject() {
		}

		/**
		 * The read order differs from the field declaration order (industryTypeId comes fifth,
		 * phone last); it only has to match writeToParcel, which uses the same sequence.
		 */
		protected PaytmPaymentObject(Parcel in) {
			orderId = in.readString();
			mId = in.readString();
			custId = in.readString();
			channelId = in.readString();
			industryTypeId = in.readString();
			website = in.readString();
			txnAmount = in.readString();
			theme = in.readString();
			email = in.readString();
			checkSumGeneraterUrl = in.readString();
			checkSumVerificationUrl = in.readString();
			paytmEnv = in.readString();
			phone = in.readString();
		}

		public static final Creator<PaytmPaymentObject> CREATOR = new Creator<PaytmPaymentObject>() {
			@Override
			public PaytmPaymentObject createFromParcel(Parcel in) {
				return new PaytmPaymentObject(in);
			}

			@Override
			public PaytmPaymentObject[] newArray(int size) {
				return new PaytmPaymentObject[size];
			}
		};

		/**
		 * Returns null for null input; otherwise copies thirteen JSON keys into the matching
		 * fields, with several keys named differently from the fields, such as "paytmMid" into mId
		 * and "generateChecksumURL" into checkSumGeneraterUrl.
		 */
		public static PaytmPaymentObject create(JSONObject response) {
			PaytmPaymentObject payTmObject = null;
			if (response == null) {

			} else {

				payTmObject = new PaytmPaymentObject();

				payTmObject.setPaytmEnv(JsonUtils.getString(response, "paytmEnv"));
				payTmObject.setmId(JsonUtils.getString(response, "paytmMid"));
				payTmObject.setWebsite(JsonUtils.getString(response, "paytmWebsite"));
				payTmObject.setOrderId(JsonUtils.getString(response, "orderId"));
				payTmObject.setCustId(JsonUtils.getString(response, "custId"));
				// The JSON key "amount" fills txnAmount, not a field named amount.
				payTmObject.setTxnAmount(JsonUtils.getString(response, "amount"));
				payTmObject.setPhone(JsonUtils.getString(response, "phone"));
				payTmObject.setEmail(JsonUtils.getString(response, "email"));
				payTmObject.setCheckSumGeneraterUrl(JsonUtils.getString(response, "generateChecksumURL"));
				payTmObject.setCheckSumVerificationUrl(JsonUtils.getString(response, "validateChecksumURL"));
				payTmObject.setChannelId(JsonUtils.getString(response, "channelId"));
				payTmObject.setIndustryTypeId(JsonUtils.getString(response, "industryTypeId"));
				payTmObject.setTheme(JsonUtils.getString(response, "theme"));

			}
			return payTmObject;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getChannelId() {
			return channelId;
		}

		public String getCheckSumGeneraterUrl() {
			return checkSumGeneraterUrl;
		}

		public String getCheckSumVerificationUrl() {
			return checkSumVerificationUrl;
		}

		public String getCustId() {
			return custId;
		}

		public String getEmail() {
			return email;
		}

		public String getIndustryTypeId() {
			return industryTypeId;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getPaytmEnv() {
			return paytmEnv;
		}

		public String getPhone() {
			return phone;
		}

		public String getTheme() {
			return theme;
		}

		public String getTxnAmount() {
			return txnAmount;
		}

		public String getWebsite() {
			return website;
		}

		public String getmId() {
			return mId;
		}

		public void setChannelId(String channelId) {
			this.channelId = channelId;
		}

		public void setCheckSumGeneraterUrl(String checkSumGeneraterUrl) {
			this.checkSumGeneraterUrl = checkSumGeneraterUrl;
		}

		public void setCheckSumVerificationUrl(String checkSumVerificationUrl) {
			this.checkSumVerificationUrl = checkSumVerificationUrl;
		}

		public void setCustId(String custId) {
			this.custId = custId;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setIndustryTypeId(String industryTypeId) {
			this.industryTypeId = industryTypeId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setPaytmEnv(String paytmEnv) {
			this.paytmEnv = paytmEnv;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void setTheme(String theme) {
			this.theme = theme;
		}

		public void setTxnAmount(String txnAmount) {
			this.txnAmount = txnAmount;
		}

		public void setWebsite(String website) {
			this.website = website;
		}

		public void setmId(String mId) {
			this.mId = mId;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(orderId);
			dest.writeString(mId);
			dest.writeString(custId);
			dest.writeString(channelId);
			dest.writeString(industryTypeId);
			dest.writeString(website);
			dest.writeString(txnAmount);
			dest.writeString(theme);
			dest.writeString(email);
			dest.writeString(checkSumGeneraterUrl);
			dest.writeString(checkSumVerificationUrl);
			dest.writeString(paytmEnv);
			dest.writeString(phone);
		}
	}

	/**
	 * PayU payment parameters from the "payu" section, including merchant credentials, user
	 * details, callback URLs, five udf strings and a set of per-operation hash strings read from a
	 * nested "hash" object.
	 */
	public static class PayUPaymentObject implements Parcelable {
		/**
		 * Read as an int from the "environment" key and written with writeInt, so it is never null
		 * and defaults to 0 when the object is built with the no-arg constructor.
		 */
		int environment;
		String merchantKey, merchantSalt, amount, productInfo, firstName, txnId, successUrl, failureUrl,
				userCredentials, udf1, udf2, udf3, udf4, udf5, storeOneClickHash, email;
		/**
		 * One string per PayU operation hash; create fills ten of them from the "hash" object,
		 * while check_offer_status_hash and check_isDomestic_hash are set only through their
		 * setters or by unparcelling.
		 */
		String payment_hash, get_merchant_ibibo_codes_hash, vas_for_mobile_sdk_hash,
				payment_related_details_for_mobile_sdk_hash, send_sms_hash, verify_payment_hash, delete_user_card_hash,
				get_user_cards_hash, edit_user_card_hash, save_user_card_hash, check_offer_status_hash,
				check_isDomestic_hash;
		/**
		 * A boxed Boolean, so it can be null on an object made with the no-arg constructor; create
		 * always sets it to true or false.
		 */
		Boolean smsPermission;
		String currency;
		String phone;
		String id;

		public PayUPaymentObject() {
		}

		/**
		 * Reads the int environment first, then the strings, then smsPermission via readValue,
		 * then currency, phone and id; this must match writeToParcel step for step.
		 */
		protected PayUPaymentObject(Parcel in) {
			environment = in.readInt();
			merchantKey = in.readString();
			merchantSalt = in.readString();
			amount = in.readString();
			productInfo = in.readString();
			firstName = in.readString();
			txnId = in.readString();
			successUrl = in.readString();
			failureUrl = in.readString();
			userCredentials = in.readString();
			udf1 = in.readString();
			udf2 = in.readString();
			udf3 = in.readString();
			udf4 = in.readString();
			udf5 = in.readString();
			storeOneClickHash = in.readString();
			email = in.readString();
			payment_hash = in.readString();
			get_merchant_ibibo_codes_hash = in.readString();
			vas_for_mobile_sdk_hash = in.readString();
			payment_related_details_for_mobile_sdk_hash = in.readString();
			send_sms_hash = in.readString();
			verify_payment_hash = in.readString();
			delete_user_card_hash = in.readString();
			get_user_cards_hash = in.readString();
			edit_user_card_hash = in.readString();
			save_user_card_hash = in.readString();
			check_offer_status_hash = in.readString();
			check_isDomestic_hash = in.readString();
			// readValue returns an Object tagged with its type, so the cast restores the Boolean,
			// and a null written by writeValue comes back as null.
			smsPermission = (Boolean) in.readValue(Boolean.class.getClassLoader());
			currency = in.readString();
			phone = in.readString();
			id = in.readString();
		}

		public static final Creator<PayUPaymentObject> CREATOR = new Creator<PayUPaymentObject>() {
			@Override
			public PayUPaymentObject createFromParcel(Parcel in) {
				return new PayUPaymentObject(in);
			}

			@Override
			public PayUPaymentObject[] newArray(int size) {
				return new PayUPaymentObject[size];
			}
		};

		/**
		 * Returns null for null input; otherwise copies top-level keys into the fields, sets the
		 * udf fields to empty strings, and then reads the hash strings from the nested "hash"
		 * object.
		 */
		public static PayUPaymentObject create(JSONObject response) {
			PayUPaymentObject payUObject = null;

			if (response == null) {

			} else {

				payUObject = new PayUPaymentObject();

				payUObject.setMerchantKey(JsonUtils.getString(response, "payuKey"));
				payUObject.setMerchantSalt(JsonUtils.getString(response, "payuSalt"));

				payUObject.setUserCredentials(JsonUtils.getString(response, "userCredentials"));
				payUObject.setTxnId(JsonUtils.getString(response, "txnId"));
				payUObject.setAmount(JsonUtils.getString(response, "amount"));
				payUObject.setCurrency(JsonUtils.getString(response, "currency"));
				// Only the integer 1 means true; for example a value of 1 gives true, while 0 or 2
				// gives false.
				payUObject.setSmsPermission(JsonUtils.getInt(response, "smsPermission") == 1 ? true : false);
				payUObject.setStoreOneClickHash(JsonUtils.getString(response, "storeOneClickHash"));

				// Taken as an int from the JSON, unlike most other PayU fields which are strings.
				payUObject.setEnvironment(JsonUtils.getInt(response, "environment"));
				payUObject.setProductInfo(JsonUtils.getString(response, "productInfo"));
				payUObject.setFirstName(JsonUtils.getString(response, "firstName"));
				payUObject.setEmail(JsonUtils.getString(response, "email"));
				payUObject.setPhone(JsonUtils.getString(response, "phone"));
				// The short keys "surl" and "furl" fill successUrl and failureUrl.
				payUObject.setSuccessUrl(JsonUtils.getString(response, "surl"));
				payUObject.setFailureUrl(JsonUtils.getString(response, "furl"));
				payUObject.setId(JsonUtils.getString(response, "id"));
				// The five udf fields are never read from the response; create always sets them to
				// empty strings, so after create they are non-null.
				payUObject.setUdf1("");
				payUObject.setUdf2("");
				payUObject.setUdf3("");
				payUObject.setUdf4("");
				payUObject.setUdf5("");

				// The hash strings come from this nested object rather than the top level of the
				// PayU section.
				JSONObject hashObject = JsonUtils.getJSONObject(response, "hash");

				// Ten hash fields are filled from here, each from a key spelled the same as its
				// field.
				payUObject.setPayment_hash(JsonUtils.getString(hashObject, "payment_hash"));
				payUObject.setGet_merchant_ibibo_codes_hash(JsonUtils.getString(hashObject,
						"get_merchant_ibibo_codes_hash"));
				payUObject.setVas_for_mobile_sdk_hash(JsonUtils.getString(hashObject, "vas_for_mobile_sdk_hash"));
				payUObject.setPayment_related_details_for_mobile_sdk_hash(JsonUtils.getString(hashObject,
						"payment_related_details_for_mobile_sdk_hash"));
				payUObject.setDelete_user_card_hash(JsonUtils.getString(hashObject, "delete_user_card_hash"));
				payUObject.setGet_user_cards_hash(JsonUtils.getString(hashObject, "get_user_cards_hash"));
				payUObject.setEdit_user_card_hash(JsonUtils.getString(hashObject, "edit_user_card_hash"));
				payUObject.setSave_user_card_hash(JsonUtils.getString(hashObject, "save_user_card_hash"));
				payUObject.setVerify_payment_hash(JsonUtils.getString(hashObject, "verify_payment_hash"));
				payUObject.setSend_sms_hash(JsonUtils.getString(hashObject, "send_sms_hash"));

			}

			return payUObject;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getAmount() {
			return amount;
		}

		public String getCheck_isDomestic_hash() {
			return check_isDomestic_hash;
		}

		public String getCheck_offer_status_hash() {
			return check_offer_status_hash;
		}

		public String getCurrency() {
			return currency;
		}

		public String getDelete_user_card_hash() {
			return delete_user_card_hash;
		}

		public String getEdit_user_card_hash() {
			return edit_user_card_hash;
		}

		public String getEmail() {
			return email;
		}

		public int getEnvironment() {
			return environment;
		}

		public String getFailureUrl() {
			return failureUrl;
		}

		public String getFirstName() {
			return firstName;
		}

		public String getGet_merchant_ibibo_codes_hash() {
			return get_merchant_ibibo_codes_hash;
		}

		public String getGet_user_cards_hash() {
			return get_user_cards_hash;
		}

		public String getId() {
			return id;
		}

		public String getMerchantKey() {
			return merchantKey;
		}

		public String getMerchantSalt() {
			return merchantSalt;
		}

		public String getPayment_hash() {
			return payment_hash;
		}

		public String getPayment_related_details_for_mobile_sdk_hash() {
			return payment_related_details_for_mobile_sdk_hash;
		}

		public String getPhone() {
			return phone;
		}

		public String getProductInfo() {
			return productInfo;
		}

		public String getSave_user_card_hash() {
			return save_user_card_hash;
		}

		public String getSend_sms_hash() {
			return send_sms_hash;
		}

		public Boolean getSmsPermission() {
			return smsPermission;
		}

		public String getStoreOneClickHash() {
			return storeOneClickHash;
		}

		public String getSuccessUrl() {
			return successUrl;
		}

		public String getTxnId() {
			return txnId;
		}

		public String getUdf1() {
			return udf1;
		}

		public String getUdf2() {
			return udf2;
		}

		public String getUdf3() {
			return udf3;
		}

		public String getUdf4() {
			return udf4;
		}

		public String getUdf5() {
			return udf5;
		}

		public String getUserCredentials() {
			return userCredentials;
		}

		public String getVas_for_mobile_sdk_hash() {
			return vas_for_mobile_sdk_hash;
		}

		public String getVerify_payment_hash() {
			return verify_payment_hash;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		/**
		 * Only this setter and unparcelling give check_isDomestic_hash a value, since create does
		 * not touch it.
		 */
		public void setCheck_isDomestic_hash(String check_isDomestic_hash) {
			this.check_isDomestic_hash = check_isDomestic_hash;
		}

		/**
		 * Like check_isDomestic_hash, this field is filled only by this setter or by unparcelling,
		 * never by create.
		 */
		public void setCheck_offer_status_hash(String check_offer_status_hash) {
			this.check_offer_status_hash = check_offer_status_hash;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public void setDelete_user_card_hash(String delete_user_card_hash) {
			this.delete_user_card_hash = delete_user_card_hash;
		}

		public void setEdit_user_card_hash(String edit_user_card_hash) {
			this.edit_user_card_hash = edit_user_card_hash;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setEnvironment(int environment) {
			this.environment = environment;
		}

		public void setFailureUrl(String failureUrl) {
			this.failureUrl = failureUrl;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public void setGet_merchant_ibibo_codes_hash(String get_merchant_ibibo_codes_hash) {
			this.get_merchant_ibibo_codes_hash = get_merchant_ibibo_codes_hash;
		}

		public void setGet_user_cards_hash(String get_user_cards_hash) {
			this.get_user_cards_hash = get_user_cards_hash;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMerchantKey(String merchantKey) {
			this.merchantKey = merchantKey;
		}

		public void setMerchantSalt(String merchantSalt) {
			this.merchantSalt = merchantSalt;
		}

		public void setPayment_hash(String payment_hash) {
			this.payment_hash = payment_hash;
		}

		public void setPayment_related_details_for_mobile_sdk_hash(String payment_related_details_for_mobile_sdk_hash) {
			this.payment_related_details_for_mobile_sdk_hash = payment_related_details_for_mobile_sdk_hash;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void setProductInfo(String productInfo) {
			this.productInfo = productInfo;
		}

		public void setSave_user_card_hash(String save_user_card_hash) {
			this.save_user_card_hash = save_user_card_hash;
		}

		public void setSend_sms_hash(String send_sms_hash) {
			this.send_sms_hash = send_sms_hash;
		}

		/**
		 * Accepts null, which survives a Parcel round trip because the field is written with
		 * writeValue.
		 */
		public void setSmsPermission(Boolean smsPermission) {
			this.smsPermission = smsPermission;
		}

		public void setStoreOneClickHash(String storeOneClickHash) {
			this.storeOneClickHash = storeOneClickHash;
		}

		public void setSuccessUrl(String successUrl) {
			this.successUrl = successUrl;
		}

		public void setTxnId(String txnId) {
			this.txnId = txnId;
		}

		public void setUdf1(String udf1) {
			this.udf1 = udf1;
		}

		public void setUdf2(String udf2) {
			this.udf2 = udf2;
		}

		public void setUdf3(String udf3) {
			this.udf3 = udf3;
		}

		public void setUdf4(String udf4) {
			this.udf4 = udf4;
		}

		public void setUdf5(String udf5) {
			this.udf5 = udf5;
		}

		public void setUserCredentials(String userCredentials) {
			this.userCredentials = userCredentials;
		}

		public void setVas_for_mobile_sdk_hash(String vas_for_mobile_sdk_hash) {
			this.vas_for_mobile_sdk_hash = vas_for_mobile_sdk_hash;
		}

		public void setVerify_payment_hash(String verify_payment_hash) {
			this.verify_payment_hash = verify_payment_hash;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(environment);
			dest.writeString(merchantKey);
			dest.writeString(merchantSalt);
			dest.writeString(amount);
			dest.writeString(productInfo);
			dest.writeString(firstName);
			dest.writeString(txnId);
			dest.writeString(successUrl);
			dest.writeString(failureUrl);
			dest.writeString(userCredentials);
			dest.writeString(udf1);
			dest.writeString(udf2);
			dest.writeString(udf3);
			dest.writeString(udf4);
			dest.writeString(udf5);
			dest.writeString(storeOneClickHash);
			dest.writeString(email);
			dest.writeString(payment_hash);
			dest.writeString(get_merchant_ibibo_codes_hash);
			dest.writeString(vas_for_mobile_sdk_hash);
			dest.writeString(payment_related_details_for_mobile_sdk_hash);
			dest.writeString(send_sms_hash);
			dest.writeString(verify_payment_hash);
			dest.writeString(delete_user_card_hash);
			dest.writeString(get_user_cards_hash);
			dest.writeString(edit_user_card_hash);
			dest.writeString(save_user_card_hash);
			dest.writeString(check_offer_status_hash);
			dest.writeString(check_isDomestic_hash);
			// writeValue is used instead of a primitive write so that a null smsPermission can be
			// stored and restored.
			dest.writeValue(smsPermission);
			dest.writeString(currency);
			dest.writeString(phone);
			dest.writeString(id);
		}
	}
}
