/*
 * Compares two values as DescriptorInfo through DescriptorInfos.compare, treating null results as
 * 0.
 */
package app.reflect

import app.descriptors.DescriptorInfo
import app.descriptors.DescriptorInfos

object ModuleDataComparator: (Any?, Any?) -> Any {
        override fun invoke(o1: Any?, o2: Any?) = DescriptorInfos.compare(o1 as DescriptorInfo, o2 as DescriptorInfo) ?: 0
    }
