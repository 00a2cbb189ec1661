/* Stand-in for the platform's list filter parameter (kd.bos): the filters a list opens with. */
package kd.bos.list;

import kd.bos.entity.filter.FilterParameter;

public class ListFilterParameter extends FilterParameter {
}
