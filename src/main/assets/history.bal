[
{"name":"list","type":"wir.hitex.recycler.Hitex_LayoutView","left":0,"top":0,"width":-1,"height":-1,
 "props":{"Refresh":false,"RecyclerType":"ListView","Orientation":"Vertical","Header":false,"Footer":false,
  "HeaderHeight":0,"FooterHeight":0,"SpanCount":1,"ReverseLayout":false,"StackFromEnd":false,
  "FastScrollerType":"Fast Scroller 1","FastScrollEnabled":false,"FastScrollBubbleColor":-12627531,
  "FastScrollBubbleHandlerColor":-14575885,"FastScrollBubbleTextColor":-1,"FastScrollBubbleTextSize":14.0,
  "SmoothScrollSpeedFactor":1.0,"SpacingItemDecorationEnabled":false,"SpacingItemDecorationSize":0,
  "SpacingItemDecorationIncludeEdge":false,"RTL":false}}
]
