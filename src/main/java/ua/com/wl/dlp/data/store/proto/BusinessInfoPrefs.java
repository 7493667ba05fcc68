package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class BusinessInfoPrefs extends GeneratedMessageLite<BusinessInfoPrefs, BusinessInfoPrefs.Builder> implements BusinessInfoPrefsOrBuilder {
    public static final int ADDRESS_FIELD_NUMBER = 4;
    public static final int APPLICATIONLINK_FIELD_NUMBER = 7;
    public static final int CHARITY_FIELD_NUMBER = 11;
    public static final int CODETYPE_FIELD_NUMBER = 15;
    public static final int COUPON_FIELD_NUMBER = 13;
    public static final int DELIVERYCONFIG_FIELD_NUMBER = 9;
    public static final int EMAIL_FIELD_NUMBER = 3;
    private static final BusinessInfoPrefs DEFAULT_INSTANCE = new BusinessInfoPrefs();
    public static final int FEEDBACKEMAIL_FIELD_NUMBER = 6;
    public static final int HASTABLERESERVATION_FIELD_NUMBER = 8;
    public static final int HOMEPAGEURL_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IS_EXIST_REFERRAL_SYSTEM_REWARDS_FIELD_NUMBER = 17;
    private static volatile Parser<BusinessInfoPrefs> PARSER = null;
    public static final int PHONE_FIELD_NUMBER = 2;
    public static final int PROMOTION_FIELD_NUMBER = 12;
    public static final int RATE_AVAILABLE_PERIOD_FIELD_NUMBER = 16;
    public static final int SAVETOGOOGLEPAY_FIELD_NUMBER = 10;
    public static final int SHOPCHAIN_FIELD_NUMBER = 14;
    public static final int BOOKINGALLOWED_FIELD_NUMBER = 18;
    private boolean charity_;
    private boolean coupon_;
    private boolean deliveryConfig_;
    private boolean hasTableReservation_;
    private int id_;
    private boolean isExistReferralSystemRewards_;
    private boolean promotion_;
    private int rateAvailablePeriod_;
    private boolean saveToGooglePay_;
    private boolean shopChain_;
    private boolean bookingAllowed_;
    private String phone_ = "";
    private String email_ = "";
    private String address_ = "";
    private String homePageUrl_ = "";
    private String feedbackEmail_ = "";
    private String applicationLink_ = "";
    private String codeType_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BusinessInfoPrefs.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BusinessInfoPrefs, Builder> implements BusinessInfoPrefsOrBuilder {
        public Builder() {
            super(BusinessInfoPrefs.defaultInstance());
        }

        public int getId() {
            return instance.getId();
        }

        public void setId(int value) {
            copyOnWrite();
            BusinessInfoPrefs.setId(instance, value);
        }

        public String getPhone() {
            return instance.getPhone();
        }

        public void setPhone(String value) {
            copyOnWrite();
            BusinessInfoPrefs.setPhone(instance, value);
        }

        public String getEmail() {
            return instance.getEmail();
        }

        public void setEmail(String value) {
            copyOnWrite();
            BusinessInfoPrefs.setEmail(instance, value);
        }

        public String getAddress() {
            return instance.getAddress();
        }

        public void setAddress(String value) {
            copyOnWrite();
            BusinessInfoPrefs.setAddress(instance, value);
        }

        public String getHomePageUrl() {
            return instance.getHomePageUrl();
        }

        public void setHomePageUrl(String value) {
            copyOnWrite();
            BusinessInfoPrefs.setHomePageUrl(instance, value);
        }

        public String getFeedbackEmail() {
            return instance.getFeedbackEmail();
        }

        public void setFeedbackEmail(String value) {
            copyOnWrite();
            BusinessInfoPrefs.setFeedbackEmail(instance, value);
        }

        public String getApplicationLink() {
            return instance.getApplicationLink();
        }

        public void setApplicationLink(String value) {
            copyOnWrite();
            BusinessInfoPrefs.setApplicationLink(instance, value);
        }

        public boolean getHasTableReservation() {
            return instance.getHasTableReservation();
        }

        public void setHasTableReservation(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setHasTableReservation(instance, value);
        }

        public boolean getDeliveryConfig() {
            return instance.getDeliveryConfig();
        }

        public void setDeliveryConfig(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setDeliveryConfig(instance, value);
        }

        public boolean getSaveToGooglePay() {
            return instance.getSaveToGooglePay();
        }

        public void setSaveToGooglePay(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setSaveToGooglePay(instance, value);
        }

        public boolean getCharity() {
            return instance.getCharity();
        }

        public void setCharity(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setCharity(instance, value);
        }

        public boolean getPromotion() {
            return instance.getPromotion();
        }

        public void setPromotion(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setPromotion(instance, value);
        }

        public boolean getCoupon() {
            return instance.getCoupon();
        }

        public void setCoupon(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setCoupon(instance, value);
        }

        public boolean getShopChain() {
            return instance.getShopChain();
        }

        public void setShopChain(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setShopChain(instance, value);
        }

        public String getCodeType() {
            return instance.getCodeType();
        }

        public void setCodeType(String value) {
            copyOnWrite();
            BusinessInfoPrefs.setCodeType(instance, value);
        }

        public int getRateAvailablePeriod() {
            return instance.getRateAvailablePeriod();
        }

        public void setRateAvailablePeriod(int value) {
            copyOnWrite();
            BusinessInfoPrefs.setRateAvailablePeriod(instance, value);
        }

        public boolean getIsExistReferralSystemRewards() {
            return instance.getIsExistReferralSystemRewards();
        }

        public void setIsExistReferralSystemRewards(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setIsExistReferralSystemRewards(instance, value);
        }

        public boolean getBookingAllowed() {
            return instance.getBookingAllowed();
        }

        public void setBookingAllowed(boolean value) {
            copyOnWrite();
            BusinessInfoPrefs.setBookingAllowed(instance, value);
        }
    }

    public static void setAddress(BusinessInfoPrefs businessInfoPrefs, String value) {
        businessInfoPrefs.getClass();
        value.getClass();
        businessInfoPrefs.address_ = value;
    }

    public static void setApplicationLink(BusinessInfoPrefs businessInfoPrefs, String value) {
        businessInfoPrefs.getClass();
        value.getClass();
        businessInfoPrefs.applicationLink_ = value;
    }

    public static void setCharity(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.charity_ = value;
    }

    public static void setCodeType(BusinessInfoPrefs businessInfoPrefs, String value) {
        businessInfoPrefs.getClass();
        value.getClass();
        businessInfoPrefs.codeType_ = value;
    }

    public static void setCoupon(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.coupon_ = value;
    }

    public static void setDeliveryConfig(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.deliveryConfig_ = value;
    }

    public static void setEmail(BusinessInfoPrefs businessInfoPrefs, String value) {
        businessInfoPrefs.getClass();
        value.getClass();
        businessInfoPrefs.email_ = value;
    }

    public static void setFeedbackEmail(BusinessInfoPrefs businessInfoPrefs, String value) {
        businessInfoPrefs.getClass();
        value.getClass();
        businessInfoPrefs.feedbackEmail_ = value;
    }

    public static void setHasTableReservation(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.hasTableReservation_ = value;
    }

    public static void setHomePageUrl(BusinessInfoPrefs businessInfoPrefs, String value) {
        businessInfoPrefs.getClass();
        value.getClass();
        businessInfoPrefs.homePageUrl_ = value;
    }

    public static void setId(BusinessInfoPrefs businessInfoPrefs, int value) {
        businessInfoPrefs.id_ = value;
    }

    public static void setIsExistReferralSystemRewards(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.isExistReferralSystemRewards_ = value;
    }

    public static void setPhone(BusinessInfoPrefs businessInfoPrefs, String value) {
        businessInfoPrefs.getClass();
        value.getClass();
        businessInfoPrefs.phone_ = value;
    }

    public static void setPromotion(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.promotion_ = value;
    }

    public static void setRateAvailablePeriod(BusinessInfoPrefs businessInfoPrefs, int value) {
        businessInfoPrefs.rateAvailablePeriod_ = value;
    }

    public static void setSaveToGooglePay(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.saveToGooglePay_ = value;
    }

    public static void setShopChain(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.shopChain_ = value;
    }

    public static void setBookingAllowed(BusinessInfoPrefs businessInfoPrefs, boolean value) {
        businessInfoPrefs.bookingAllowed_ = value;
    }

    public final boolean getBookingAllowed() {
        return this.bookingAllowed_;
    }

    public static BusinessInfoPrefs defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BusinessInfoPrefs parseFrom(InputStream fileInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public final String getAddress() {
        return this.address_;
    }

    public final String getApplicationLink() {
        return this.applicationLink_;
    }

    public final boolean getCharity() {
        return this.charity_;
    }

    public final String getCodeType() {
        return this.codeType_;
    }

    public final boolean getCoupon() {
        return this.coupon_;
    }

    public final boolean getDeliveryConfig() {
        return this.deliveryConfig_;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final String getFeedbackEmail() {
        return this.feedbackEmail_;
    }

    public final boolean getHasTableReservation() {
        return this.hasTableReservation_;
    }

    public final String getHomePageUrl() {
        return this.homePageUrl_;
    }

    public final int getId() {
        return this.id_;
    }

    public final boolean getIsExistReferralSystemRewards() {
        return this.isExistReferralSystemRewards_;
    }

    public final String getPhone() {
        return this.phone_;
    }

    public final boolean getPromotion() {
        return this.promotion_;
    }

    public final int getRateAvailablePeriod() {
        return this.rateAvailablePeriod_;
    }

    public final boolean getSaveToGooglePay() {
        return this.saveToGooglePay_;
    }

    public final boolean getShopChain() {
        return this.shopChain_;
    }

    public static BusinessInfoPrefs defaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
            return new BusinessInfoPrefs();
        }
        if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.NEW_BUILDER) {
            return new Builder();
        }
        if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO) {
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0012\u0000\u0000\u0001\u0012\u0012\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0007\u0009\u0007\n\u0007\u000b\u0007\u000c\u0007\r\u0007\u000e\u0007\u000f\u0208\u0010\u0004\u0011\u0007\u0012\u0007", new Object[]{"id_", "phone_", "email_", "address_", "homePageUrl_", "feedbackEmail_", "applicationLink_", "hasTableReservation_", "deliveryConfig_", "saveToGooglePay_", "charity_", "promotion_", "coupon_", "shopChain_", "codeType_", "rateAvailablePeriod_", "isExistReferralSystemRewards_", "bookingAllowed_"});
        }
        if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE) {
            return DEFAULT_INSTANCE;
        }
        if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_PARSER) {
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (BusinessInfoPrefs.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        } else if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            return (byte) 1;
        } else {
            if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
                return null;
            }
            throw new UnsupportedOperationException();
        }
    }
}
