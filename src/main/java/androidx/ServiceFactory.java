package androidx;

import android.content.Context;

public class ServiceFactory {

    public static ServiceProvider getProvider(Context context, String serviceName){
        if(context == null){
            return null;
        }
        return ServiceProviderImpl.create(context, serviceName);
    }

    public static SecondaryProvider getSecondaryProvider(Context context, String serviceName){
        if(context == null){
            return null;
        }

        return SecondaryProviderImpl.create(context, serviceName);
    }

    public static String getFallbackValue(){
        return null;
    }
}
