/*
 * A map key made of a name and a date-filter flag. Two keys are equal when both parts match, and
 * null names are equal to each other; for example, a null name with the flag true hashes to 31*0+1
 * = 1.
 */
package unnamed;

public class FilterKey {

  public final String name;
  public final boolean withoutDateFilter;

  public FilterKey(String name, boolean withoutDateFilter) {
    this.name = name;
    this.withoutDateFilter = withoutDateFilter;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || FilterKey.class != o.getClass()) return false;

    FilterKey filterKey = (FilterKey) o;

    if (withoutDateFilter != filterKey.withoutDateFilter) return false;
    return name != null ? name.equals(filterKey.name) : filterKey.name == null;
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (withoutDateFilter ? 1 : 0);
    return result;
  }
}
