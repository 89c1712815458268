[
{"name":"shake","type":"de.amberhome.objects.appcompat.ACCheckBoxWrapper","left":8,"top":8,"width":-1,"height":48,"text":"Shake to clear text"}
]
