[
{"name":"toolbar","type":"de.amberhome.objects.appcompat.ACToolbarLightWrapper","left":0,"top":0,"width":-1,"height":56},
{"name":"sv","type":"anywheresoftware.b4a.objects.ScrollViewWrapper","left":0,"top":56,"width":-1,"height":-1}
]
