/*
 * Reports whether the current region is restricted; RegionRestrictionChecker implements it.
 */
package app.subscription2;

public interface RegionCheck
{
    boolean isRestricted();
}
