// Stand-in for the empty base class of the Google Mobile Ads value holders.
package ads.client.binder;

public class BaseHolder {
}
