// The dream lab tile's screen: CrushLab's sibling, with the same toolbar and install button
package com.meldalia.Views.Activity;

import com.meldalia.Views.Activity.Custmization.CrushLab;

public class DreamLab extends CrushLab {
}
