/*
 * Runs one step of a multi-step product wizard. It builds a catalog of Produto entries in
 * produtosPassoAtual, each at a fixed index, from choices made in earlier steps. It then shows one
 * panel of options per part, and on Avançar appends the chosen entries to the shared
 * produtosSelecionados list. configurarPasso6Conjunto shows a loading dialog and starts a
 * SwingWorker that forms the catalog and passes it to Arquivo; the worker's done() builds the
 * screen. The catalog indices and the slot order written into produtosSelecionados form a contract
 * that actionPerformed and restaurarConfiguracoes both read by position. Coming back to the step
 * reads those slots into the controls and then removes them.
 */
package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * The fields this code uses but does not declare, such as produtosSelecionados,
 * produtosPassoAtual, quantConjuntos, the quantItensPasso counts, soAutomacao, isTauraSelected,
 * registro and the shared panels, are inherited, so each step sees the same wizard state. This one
 * instance is the ActionListener for the three buttons and for most options, so actionPerformed
 * can tell events apart only by comparing e.getSource() with each field.
 */
public class Passo6Conjunto extends ControlePrincipal implements ActionListener {

	JLabel lbtitulo;
	/**
	 * Voltar, Avançar and Produtos Adicionados are created in montarTelaPasso6. Opening the
	 * Produtos Adicionados popup disables all three, and both ways of closing the popup enable
	 * them again.
	 */
	JButton btVoltar;
	JButton btAvancar;
	JButton btProdutosJaAdicionados;
	/**
	 * These are the sidebar buttons of the wizard frame. Each step receives them in its
	 * constructor, enables or greys out the ones that apply, and passes the same references to the
	 * constructor of the next step it opens.
	 */
	JButton bt_home;
	JButton bt_produto;
	JButton bt_unfinal;
	JButton bt_aquecedor;
	JButton bt_cuba;
	JButton bt_conjuntos;
	JButton bt_medicao;
	JButton bt_unvacuo;
	JButton bt_conforto;
	JButton bt_fim;
	/**
	 * painelPaineis holds one sub-panel per part in a single row and sits inside scrollConteudo,
	 * so a row wider or taller than the window can scroll both ways.
	 */
	JPanel painelPaineis;
	JScrollPane scrollConteudo;

	//Conjunto Completo
	JRadioButton rbConjuntoCompletoSim;
	/**
	 * Conjunto Completo Não disables the pulsador, coletor, insuflador, capa, coletor de amostra,
	 * curta and presilha options. Avançar then writes empty slots for the parts that were turned
	 * off.
	 */
	JRadioButton rbConjuntoCompletoNao;
	ButtonGroup groupRBConjuntoCompletoSimNao;
	JPanel pnConjuntoCompleto;
	JLabel lbTituloConjuntoCompleto;
	
	//Pulsador
	JLabel lbTituloPulsador;
	/**
	 * Each title label is enabled or disabled along with its section, so a greyed title shows at a
	 * glance which part is switched off.
	 */
	JLabel lbTituloColetor;
	JLabel lbTituloInsuflador;
	JLabel lbTituloCapaTeteira;
	JLabel lbTituloInjetor;
	JLabel lbTituloGancho;
	JLabel lbTituloColetorAmostra;
	JLabel lbTituloMangueiras;
	JLabel lbTituloFonte;
	/**
	 * rbPulsadorSim and rbPulsadorNao are placed on the panel only in automation mode. In every
	 * other mode rbPulsadorSim stays selected and off screen.
	 */
	JRadioButton rbPulsadorSim;
	JRadioButton rbPulsadorNao;
	JRadioButton rbPulsadorOrdemax;
	JRadioButton rbPulsadorL02;
	JRadioButton rbPulsadorEletronico12V;
	JRadioButton rbPulsadorEletronico24V;
	/**
	 * Each QuantMeia/QuantInteira pair chooses, for an electronic pulsador, between half the
	 * conjuntos rounded half up and the full count. For example, 7 conjuntos offers 4 UN or 7 UN.
	 */
	JRadioButton rbPulsadorEletronico12VQuantMeia;
	JRadioButton rbPulsadorEletronico12VQuantInteira;	
	JRadioButton rbPulsadorEletronico24VQuantMeia;
	JRadioButton rbPulsadorEletronico24VQuantInteira;
	/**
	 * Separate ButtonGroups keep the Sim/Não choice, the pulsador type and each of the two
	 * quantity pairs independent, so choosing in one group never clears another.
	 */
	ButtonGroup groupRBPulsadorSimNao;
	ButtonGroup groupRBPulsador;
	ButtonGroup groupRBPulsadorEletronico12VQuant;
	ButtonGroup groupRBPulsadorEletronico24VQuant;
	JLabel lbImagemPulsador;
	JPanel pnPulsador;
	
	//Coletor
	JRadioButton rbColetor550;
	/**
	 * The coletor choice also limits the insuflador: Barrica disables the silicone insuflador,
	 * while 550ml and Speed enable it again.
	 */
	JRadioButton rbColetorBarrica;
	JRadioButton rbColetorSpeed;
	ButtonGroup groupRBColetor;
	JLabel lbImagemColetor;
	JPanel pnColetor;
	
	//Insuflador
	JRadioButton rbInsufladorOrdemax;
	JRadioButton rbInsufladorTriangular;
	JRadioButton rbInsufladorSilicone;
	ButtonGroup groupRBInsuflador;
	JLabel lbImagemInsuflador;
	JPanel pnInsuflador;
	
	//Capa Teteira
	JRadioButton rbCapaTeteiraLeve;
	/**
	 * The capa options offered depend on the insuflador: Ordemax allows Leve, Pesada and Injetada,
	 * Triangular allows only Injetada, and Silicone allows only Inox.
	 */
	JRadioButton rbCapaTeteiraPesada;
	JRadioButton rbCapaTeteiraInjetada;
	JRadioButton rbCapaTeteiraInox;
	ButtonGroup groupRBCapaTeteira;
	JLabel lbImagemCapaTeteira;
	JPanel pnCapaTeteira;
	
	//Injetor de Ar
	JRadioButton rbInjetorSim;
	/**
	 * Injetor Sim/Não controls the 12V and 24V choices. Those two have no listener; their enabled
	 * state follows the pulsador, with a 12V pulsador pairing with a 12V injetor and a 24V
	 * pulsador with a 24V one.
	 */
	JRadioButton rbInjetorNao;
	JRadioButton rbInjetor12V;
	JRadioButton rbInjetor24V;
	JRadioButton rbInjetor220V;
	ButtonGroup groupRBInjetorSimNao;
	ButtonGroup groupRBInjetor;
	JLabel lbImagemInjetor;
	JPanel pnInjetor;
	
	//Gancho
	JCheckBox checkGancho;
	/**
	 * The gancho image is added to or removed from pnGancho to match checkGancho, and the coletor
	 * de amostra image below works the same way.
	 */
	JLabel lbImagemGancho;
	JPanel pnGancho;
	
	//Coletor de Amostra
	JCheckBox checkColetorAmostra;
	JLabel lbImagemColetorAmostra;
	JPanel pnColetorAmostra;
	
	//Mangueiras
	JRadioButton rbMangueiraCurtaVacuo;	
	/**
	 * The hose options are JRadioButtons that belong to no ButtonGroup, so each one switches on
	 * and off by itself like a checkbox. actionPerformed makes the two dupla vácuo options exclude
	 * each other by hand.
	 */
	JRadioButton rbPresilha;
	JRadioButton rbMangueiraGrossaLeite;
	JRadioButton rbMangueiraDuplaVacuo;
	JRadioButton rbMangueiraDuplaVacuoTransparente;
	/**
	 * The spinners hold meter quantities as strings, "0.5" to "250.0" in steps of 0.5. Avançar
	 * converts the chosen string with Float.parseFloat, and restaurarConfiguracoes writes a saved
	 * quantity back as a string.
	 */
	JSpinner spQuantMangueiraGrossaLeite;
	JSpinner spQuantMangueiraDuplaVacuo;
	JSpinner spQuantMangueiraDuplaVacuoTransparente;
	JLabel lbImagemMangueiraCurtaVacuo;
	JLabel lbImagemPresilha;
	JLabel lbImagemMangueiraGrossaLeite;
	JLabel lbImagemMangueiraDuplaVacuo;
	JLabel lbImagemMangueiraDuplaVacuoTransparente;
	JPanel pnMangueira;
	JPanel pnImagensMangueiras;
	
	/**
	 * Holds the number of air injectors. It starts at 1 and becomes 2 in
	 * formarListaProdutosPassoAtual when, outside automation mode, slot 1 of produtosSelecionados
	 * carries the code "LB". The injector entries and the injector labels on screen both use this
	 * value.
	 */
	int quantInjetor = 1;
	
	//Fonte 	
	JRadioButton rbFonteSim;
	/**
	 * The Fonte choice is placed on screen only in automation mode and starts disabled with Não
	 * selected. Choosing an electronic pulsador, or having a ME, MECE or SO medição, enables it
	 * and selects Sim.
	 */
	JRadioButton rbFonteNao;
	ButtonGroup groupRBFonteSimNao;
	JLabel lbImagemFonte;
	JPanel pnFonte;
	
	/**
	 * The constructor only stores the sidebar buttons. Nothing is built until
	 * configurarPasso6Conjunto is called.
	 */
	public Passo6Conjunto(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux,
			JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux,
			JButton bt_confortoAux, JButton bt_fimAux){
		bt_home = bt_homeAux;
		bt_produto = bt_produtoAux;
		bt_unfinal = bt_unfinalAux;
		bt_aquecedor = bt_aquecedorAux;
		bt_cuba = bt_cubaAux;
		bt_conjuntos = bt_conjuntosAux;
		bt_medicao = bt_medicaoAux;
		bt_unvacuo = bt_unvacuoAux;
		bt_conforto = bt_confortoAux;
		bt_fim = bt_fimAux;
	}
	
	//Lista de Produtos do Passo
	
			class ListaProdutosAtuais extends SwingWorker<Void, Void>
			{public Void doInBackground()
			{Thread t1 = new Thread();    //Inicializando a Thread para começar a Engine
			 
			 t1.start();
			 
			 // This runs on the worker thread. The catalog has to exist before the Arquivo call,
			 // which receives produtosPassoAtual together with arquivoListaProdutos, porcentLucro,
			 // and the state, currency and dollar rate taken from registro.
			 formarListaProdutosPassoAtual();
			 
			 Arquivo arquivo = new Arquivo();
			 arquivo.lerListaProdutosPassoAtual(arquivoListaProdutos,produtosPassoAtual,porcentLucro,
					 registro.getUf(),registro.getMoeda(),registro.getCotacaoDolar());
			 
			 // In automation mode the eletroválvula at index 17 gets " de pulsação" appended to
			 // its description and its official name. This happens after the Arquivo call, so the
			 // suffix goes onto whatever text the entry has at that point. Avançar later copies
			 // these texts onto the chosen pulsador when the medição requires it.
			 if (soAutomacao){
				 //PULSAÇÃO
				 produtosPassoAtual.get(17).setDescricao(produtosPassoAtual.get(17).getDescricao()+
						 				" de pulsação");
				 produtosPassoAtual.get(17).setNomeOficial(produtosPassoAtual.get(17).getNomeOficial()+
		 										" de pulsação");
			 }
									 
			 return null;
			}
			
			/**
			 * SwingWorker calls done() on the event dispatch thread once doInBackground finishes,
			 * even when it threw. The loading dialog is therefore always closed here, and the
			 * Swing screen is built on the thread that owns it.
			 */
			public void done()
					{ //Ao acabar a leitura, fecha a barra de progresso e monta a tela do passo.
					  dialogCarregando.dispose();   //Fechando a tela e a thread		  
					  montarTelaPasso6();					  
					}
			} 

			/**
			 * This is the entry point of the step. It shows a loading dialog with an indeterminate
			 * progress bar and then queues the worker. carregando, progressBar, dialogCarregando
			 * and frame are inherited and reused by every step.
			 */
			public void configurarPasso6Conjunto(){
			progressBar = new JProgressBar(0,100);
			progressBar.setIndeterminate(true);
			progressBar.setPreferredSize(new Dimension(260,16)); //Definindo o tamanho da barra de progresso
			
			carregando.setForeground(Color.red);
			carregando.setText("Aguarde, CARREGANDO PRODUTOS...");
			
			dialogCarregando = new JDialog (frame,"Atualizando...");
			dialogCarregando.setLayout(new MigLayout());
			dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
			dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
			dialogCarregando.add(progressBar, "align center,wrap");
			dialogCarregando.setSize(280, 120);

			// Centres the dialog on the screen: half the screen size minus half the dialog size.
			// For example, a 1366-pixel-wide screen gives x = 683 - 140 = 543.
			dialogCarregando.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width)/2-(dialogCarregando.getSize().width)/2,
					(Toolkit.getDefaultToolkit().getScreenSize().height)/2-(dialogCarregando.getSize().height)/2);
			// DO_NOTHING_ON_CLOSE stops the user from closing the dialog while loading. Only
			// done() or the error path of formarListaProdutosPassoAtual dispose it.
			dialogCarregando.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
			dialogCarregando.setResizable(false);
			dialogCarregando.setVisible(true);  
			
			// The worker is started from a later event on the event thread, after the event that
			// made the dialog visible has finished.
			SwingUtilities.invokeLater(
					new Runnable()
					{public void run()
					{new ListaProdutosAtuais().execute(); //Executando a classe SwingWorker
					}
					}); 	
			}
			
			/**
			 * Builds the catalog and returns it, without the Arquivo call and without building the
			 * screen. It replaces produtosPassoAtual as a side effect. If building fails, the
			 * reference returned is the partly filled list, because the null is set later on the
			 * event thread.
			 */
			public List<Produto> lerProdutosPassoAtual(){
				formarListaProdutosPassoAtual();
				return produtosPassoAtual;
			}
			
			/**
			 * Rebuilds produtosPassoAtual so that each index holds one fixed product, as marked by
			 * the POS comments, with quantities derived from quantConjuntos, quantInjetor and
			 * registro's state. actionPerformed and restaurarConfiguracoes read these entries only
			 * by index, so inserting or reordering an add shifts every later product they rely on.
			 */
			private void formarListaProdutosPassoAtual(){
			try{
				// A new list and new Produto objects are made on every call. Entries that
				// produtosSelecionados still holds from an earlier visit are therefore separate
				// objects, and this rebuild does not change them.
				produtosPassoAtual = null;
				produtosPassoAtual = new ArrayList<>();
				
				// These two variables are indexes into produtosSelecionados for the milk inox tube
				// and the pvc tube chosen earlier. The Taura layout moves both by 3. Automation
				// mode is checked last, so with soAutomacao set they are 0 and 2 whatever
				// isTauraSelected says.
				int pos_tub_inox_leite = 5;
				int pos_tub_pvc = 12;
				
				if (isTauraSelected){
					pos_tub_inox_leite = 8;
					pos_tub_pvc = 15;					
				}	
				if (soAutomacao){
					pos_tub_inox_leite = 0;
					pos_tub_pvc = 2;		
				}
				
				Produto colarTomadaMeiaPulsadores = null;	
				Produto colarTomadaMeiaPulsadoresEletronicos = null;
				
				// The pvc tube code picks a 50mm or 75mm colar tomada. Pneumatic pulsadores take
				// one per conjunto and electronic ones half the conjuntos rounded; for example, 5
				// conjuntos gives 5 and Math.round(2.5f) = 3. For any other tube code both
				// variables stay null, and the null is still put into the compositions below.
				if (produtosSelecionados.get(pos_tub_pvc).getCodigo().equals("130356-2")){					
					colarTomadaMeiaPulsadores = new Produto("ESP_001374-9","Colar Tomada 50mm x 1/2''",
																	"Colar Tomada NY 50 x 1/2''",0,quantConjuntos,
																	"UN",null,"");
					colarTomadaMeiaPulsadoresEletronicos = new Produto("ESP_001374-9","Colar Tomada 50mm x 1/2''",
																	   "Colar Tomada NY 50 x 1/2''",0,
																	   Math.round((float)quantConjuntos/2),
																	   "UN",null,"");					
				}else if (produtosSelecionados.get(pos_tub_pvc).getCodigo().equals("130357-0")){
					colarTomadaMeiaPulsadores = new Produto("ESP_127460-0","Colar Tomada 75mm x 1/2''",
							 										"Colar Tomada 75MM x 1/2''",0,quantConjuntos,
							 										"UN",null,"");
					colarTomadaMeiaPulsadoresEletronicos = new Produto("ESP_127460-0","Colar Tomada 75mm x 1/2''",
																		"Colar Tomada 75MM x 1/2''",0,
																		Math.round((float)quantConjuntos/2),
																		"UN",null,"");					
				}				
				
				//Adicionando Pulsador Pneumático
				List<Produto> listaComposicaoPulsadorPneumatico = new ArrayList<>();
				// The pneumatic pulsador at index 0 has a composition of base, nípel and colar
				// tomada, each at one per conjunto.
				listaComposicaoPulsadorPneumatico.add(new Produto("003671-4","Base do Pulsador",
								"Base Pulsador p/ Canalizada c/ Rosca 1/2 (16mm)",0,quantConjuntos,"UN",null,""));
				listaComposicaoPulsadorPneumatico.add(new Produto("002660-3","Nípel de 1/2''","Nípel de 1/2",
						                        0,quantConjuntos,"UN",null,""));
				listaComposicaoPulsadorPneumatico.add(colarTomadaMeiaPulsadores);
				produtosPassoAtual.add(new Produto("127369-8","Pulsador Ordemax P.O 500","Pulsador Ordemax",
											0,quantConjuntos,"UN",listaComposicaoPulsadorPneumatico,"pulsador-ordemax.png")); //POS 0
				
				//Adicionando Pulsador Eletrônico 12V
				int quantFonte=1;
				// posMedicao is the first slot of step 5, the one right after the entries of the
				// four earlier steps. Its code is read only after a null check, because that slot
				// can be empty.
				int posMedicao = quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4; 
				if ((produtosSelecionados.get(posMedicao) != null) && 
					((produtosSelecionados.get(posMedicao).getCodigo().equals("ME")) || 
					(produtosSelecionados.get(posMedicao).getCodigo().equals("MECE")))){
						quantFonte=0;
				}
				
				if (soAutomacao) quantFonte=0;
				
				List<Produto> listaComposicaoPulsadorEletronico12V = new ArrayList<>();				
				
				// Fewer than 8 conjuntos uses the 6A fonte and 8 or more uses the 10A one. State
				// PR gets the 220/254V variants. For example, 8 conjuntos outside PR gives the
				// 12V/10A fonte.
				if (quantConjuntos < 8){
					if (registro.getUf().toUpperCase().equals("PR"))
						listaComposicaoPulsadorEletronico12V.add(new Produto("130225-6","Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V","Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V",0,quantFonte,"UN",null,""));
					else
						listaComposicaoPulsadorEletronico12V.add(new Produto("003927-6","Fonte p/ Pulsador Eletrônico 12V / 6A","Fonte p/ Pulsador Eletrônico 12V / 6A",0,quantFonte,"UN",null,""));
				}else{
					if (registro.getUf().toUpperCase().equals("PR"))
						listaComposicaoPulsadorEletronico12V.add(new Produto("130224-8","Fonte p/ Pulsador Eletrônico 12V / 10A 220/254V","Fonte p/ Pulsador Eletrônico 12V / 10A 220/254V",0,quantFonte,"UN",null,""));
					else
						listaComposicaoPulsadorEletronico12V.add(new Produto("003928-4","Fonte p/ Pulsador Eletrônico 12V / 10A","Fonte p/ Pulsador Eletrônico 12V / 10A",0,quantFonte,"UN",null,""));
				}
				listaComposicaoPulsadorEletronico12V.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0,quantFonte,"UN",null,""));
				listaComposicaoPulsadorEletronico12V.add(colarTomadaMeiaPulsadoresEletronicos);				
				// The hose length at build time is 0.3 per pulsador for the default count, half the
				// conjuntos rounded; Avançar recomputes it for the full count.
				listaComposicaoPulsadorEletronico12V.add(new Produto("000159-7","Mangueira Principal do Vácuo Grossa",
																	"Mangueira Principal do Vácuo Grossa",0,(float)((Math.round((float)quantConjuntos/2)*0.3)),"MT",null,""));				
				
				// The 12V electronic pulsador at index 1 defaults to half the conjuntos rounded.
				// Avançar rewrites its composition only by index: 0 is the fonte, 1 the suporte, 2
				// the colar tomada and 3 the hose.
				produtosPassoAtual.add(new Produto("003974-8","Eletrônico 12V","Pulsador Eletrônico 12V",0,
															Math.round((float)quantConjuntos/2),"UN",listaComposicaoPulsadorEletronico12V,"pulsador-eletronico.png")); //POS 1
				
				//Adicionando Pulsador Eletrônico 24V
				List<Produto> listaComposicaoPulsadorEletronico24V = new ArrayList<>();
				
				if (quantConjuntos < 8){
					if (registro.getUf().toUpperCase().equals("PR"))
						listaComposicaoPulsadorEletronico24V.add(new Produto("130223-0","Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V","Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V",0,quantFonte,"UN",null,""));
					else
						listaComposicaoPulsadorEletronico24V.add(new Produto("000335-2","Fonte p/ Pulsador Eletrônico 24V / 6A","Fonte p/ Pulsador Eletrônico 24V / 6A",0,quantFonte,"UN",null,""));
				}else{
					if (registro.getUf().toUpperCase().equals("PR"))
						listaComposicaoPulsadorEletronico24V.add(new Produto("130222-1","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V",0,quantFonte,"UN",null,""));
					else
						listaComposicaoPulsadorEletronico24V.add(new Produto("000336-0","Fonte p/ Pulsador Eletrônico 24V / 10A","Fonte p/ Pulsador Eletrônico 24V / 10A",0,quantFonte,"UN",null,""));
				}
				listaComposicaoPulsadorEletronico24V.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0,quantFonte,"UN",null,""));
				listaComposicaoPulsadorEletronico24V.add(colarTomadaMeiaPulsadoresEletronicos);
				listaComposicaoPulsadorEletronico24V.add(new Produto("000159-7","Mangueira Principal do Vácuo Grossa",
						"Mangueira Principal do Vácuo Grossa",0,(float)((Math.round((float)quantConjuntos/2)*0.3)),"MT",null,""));
								
				// The 24V pulsador at index 2 mirrors index 1 with the 24V fontes. Avançar uses
				// the same composition indexes 2 and 3 for its colar and hose.
				produtosPassoAtual.add(new Produto("000338-7","Eletrônico 24V","Pulsador Eletrônico 24V",0,
																	Math.round((float)quantConjuntos/2),
																	"UN",listaComposicaoPulsadorEletronico24V,"pulsador-eletronico.png")); //POS 2
												
				//Adicionando Coletor				
				List<Produto> listaComposicaoColetor = new ArrayList<>();
				// With an ME or MECE medição, each coletor gets one Dispositivo de Saque per
				// conjunto. The one listaComposicaoColetor list is shared by the 550ml, Barrica
				// and Speed entries at indexes 3, 4 and 27, so a change to one composition shows
				// in all three.
				if ((produtosSelecionados.get(posMedicao) != null) && 
					((produtosSelecionados.get(posMedicao).getCodigo().equals("ME")) || 
					 (produtosSelecionados.get(posMedicao).getCodigo().equals("MECE")))){
						listaComposicaoColetor.add(new Produto("132889-1","Dispositivo de Saque","Dispositivo de Saque Conjunto Canalizada",0,
											 quantConjuntos,"UN",null,""));
				}
				
				produtosPassoAtual.add(new Produto("129802-0","Coletor Ordemax Roscavel 550ml","Coletor Ordemax Roscavel 550ml",0,
													quantConjuntos,"UN",listaComposicaoColetor,"coletor-550.png")); //POS 3				
				produtosPassoAtual.add(new Produto("129798-8","Coletor Barrica","Coletor Barrica",0,
														quantConjuntos,"UN",listaComposicaoColetor,"coletor-barrica.png")); //POS 4
				
				//Adicionando Insuflador
				produtosPassoAtual.add(new Produto("000131-7","Insuflador Nacional","Insuflador Ordemax 1 e 2 Anéis",0,
														quantConjuntos,"JG",null,"insuflador-nacional.png")); //POS 5
				
				//Adicionando Insuflador Silicone
				List<Produto> listaComposicaoInsufladorSilicone = new ArrayList<>();
				// The silicone insuflador at index 6 brings its own visor and short milk hose, one
				// set per conjunto.
				listaComposicaoInsufladorSilicone.add(new Produto("131214-6","Visor do Leite Teteira Silicone Ordemax",
						"Visor do Leite Teteira Silicone Ordemax",0,quantConjuntos,"JG",null,""));
				listaComposicaoInsufladorSilicone.add(new Produto("131247-2","Mangueira Curta do Leite Ordemax 10x10mm",
						"Mangueira Curta do Leite Ordemax 10x10mm",0,quantConjuntos,"JG",null,""));
				
				produtosPassoAtual.add(new Produto("131392-4","Insuflador Ordemax Silicone Premium",
						"Insuflador Ordemax Silicone Premium",0,
						quantConjuntos,"JG",listaComposicaoInsufladorSilicone,"insuflador-silicone.png")); //POS 6
													
				//Adicionando Capa de Teteira Leve
				produtosPassoAtual.add(new Produto("000148-1","Capa p/ Teteira Leve","Capa Inox p/ Teteira 1 Anel (Furo 19mm)",0,
														quantConjuntos*4,"UN",null,"capa-inox-teteira-leve.png")); //POS 7
				
				//Adicionando Capa de Teteira Pesada
				produtosPassoAtual.add(new Produto("004876-3","Capa p/ Teteira Pesada","Capa Inox p/ Teteira 1 Anel Pesada (Furo 19mm)",0,
														quantConjuntos*4,"UN",null,"capa-inox-teteira-pesada.png")); //POS 8
				
				//Adicionando Injetor de Ar
				List<Produto> listaComposicaoInjetor12V = new ArrayList<>();
				List<Produto> listaComposicaoInjetor24V = new ArrayList<>();
				List<Produto> listaComposicaoInjetor220V = new ArrayList<>();
				
				// The injector quantity is raised to 2 only outside automation mode. A later call
				// in the same instance keeps 2, because nothing sets the field back to 1.
				if (!soAutomacao){
					if (produtosSelecionados.get(1).getCodigo().equals("LB")) quantInjetor = 2;
				}
				
				// The colar tomada for the injectors matches the milk inox tube code, 50mm or
				// 75mm, and is listed quantInjetor times. With any other tube code the injectors
				// get no colar.
				if (produtosSelecionados.get(pos_tub_inox_leite).getCodigo().equals("003517-3")){
						listaComposicaoInjetor12V.add(new Produto("ESP_001373-0","Colar Tomada NY 50mm x 1",
																 "Colar Tomada NY 50mm x 1",0,quantInjetor,"UN",null,""));					
						listaComposicaoInjetor24V.add(new Produto("ESP_001373-0","Colar Tomada NY 50mm x 1",
								                                 "Colar Tomada NY 50mm x 1",0,quantInjetor,"UN",null,""));	
						listaComposicaoInjetor220V.add(new Produto("ESP_001373-0","Colar Tomada NY 50mm x 1",
								"Colar Tomada NY 50mm x 1",0,quantInjetor,"UN",null,""));						
				}else if (produtosSelecionados.get(pos_tub_inox_leite).getCodigo().equals("128799-0")){
					listaComposicaoInjetor12V.add(new Produto("ESP_127459-7","Colar Tomada NY 75mm x 1",
															"Colar Tomada NY 75mm x 1",0,quantInjetor,"UN",null,""));
					listaComposicaoInjetor24V.add(new Produto("ESP_127459-7","Colar Tomada NY 75mm x 1",
							 								"Colar Tomada NY 75mm x 1",0,quantInjetor,"UN",null,""));
					listaComposicaoInjetor220V.add(new Produto("ESP_127459-7","Colar Tomada NY 75mm x 1",
							"Colar Tomada NY 75mm x 1",0,quantInjetor,"UN",null,""));							
				}
				// Injector fontes and suportes start at quantity 0, and the 220V injector gets no
				// fonte at all. Only the Avançar path for a pneumatic pulsador with an MM, MMCE or
				// missing medição raises them to 1. It does so at composition indexes 1 and 2,
				// which hold the fonte and suporte when a colar tomada sits at index 0.
				if (registro.getUf().toUpperCase().equals("PR")){
					listaComposicaoInjetor12V.add(new Produto("130225-6","Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V","Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V",0,0,"UN",null,""));
					listaComposicaoInjetor24V.add(new Produto("130223-0","Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V","Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V",0,0,"UN",null,""));
				}else{
					listaComposicaoInjetor12V.add(new Produto("003927-6","Fonte p/ Pulsador Eletrônico 12V / 6A","Fonte p/ Pulsador Eletrônico 12V / 6A",0,0,"UN",null,""));
					listaComposicaoInjetor24V.add(new Produto("000335-2","Fonte p/ Pulsador Eletrônico 24V / 6A","Fonte p/ Pulsador Eletrônico 24V / 6A",0,0,"UN",null,""));
				}				
				listaComposicaoInjetor12V.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0,0,"UN",null,""));
				listaComposicaoInjetor24V.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0,0,"UN",null,""));
				
				// Indexes 9, 10 and 11 hold the 12V, 24V and 220V injectors, and the restore code
				// tells them apart by comparing codes.
				produtosPassoAtual.add(new Produto("128459-2","Injetor de Ar 12V com Temporizador","Injetor de Ar 12V com Temporizador",0,
														quantInjetor,"UN",listaComposicaoInjetor12V,"injetor.png")); //POS 9
				produtosPassoAtual.add(new Produto("001477-0","Injetor de Ar 24V com Temporizador","Injetor de Ar 24V com Temporizador",0,
														quantInjetor,"UN",listaComposicaoInjetor24V,"injetor.png")); //POS 10
				produtosPassoAtual.add(new Produto("128460-6","Injetor de Ar 220V sem Temporizador","Injetor de Ar 220V sem Temporizador",0,
						quantInjetor,"UN",listaComposicaoInjetor220V,"injetor.png")); //POS 11
				
				//Adicionando Gancho
				produtosPassoAtual.add(new Produto("000479-0","Gancho Inox p/ Conjunto","Gancho Inox p/ Conjunto",0,
															quantConjuntos,"UN",null,"gancho-inox.png")); //POS 12
				
				//Adicionando Mangueira Curta do Vácuo
				produtosPassoAtual.add(new Produto("000168-6","Mangueira Curta do Vácuo","Mangueira Curta do Vácuo",0,
														quantConjuntos*4,"UN",null,"mangueira-curta-vacuo.png")); //POS 13
				
				//Adicionando Presilha Injetada
				produtosPassoAtual.add(new Produto("003364-2","Presilha Injetada p/ Mangueira","Presilha Injetada p/ Mangueira",0,
														quantConjuntos*4,"UN",null,"presilha.png")); //POS 14
				
				//Adicionando Mangueira Principal do Leite
				produtosPassoAtual.add(new Produto("000157-0","Mangueira Principal do Leite","Mangueira Principal do Leite 15,5 x 5,2",0,
														1,"Mt",null,"mangueira-grossa-leite.png")); //POS 15
				
				//Adicionando Mangueira Dupla do Vácuo
				produtosPassoAtual.add(new Produto("000169-4","Mangueira Dupla do Vácuo","Mangueira Dupla Vacuo Siliconada 8.00MM INTX3,30MM",0,
														1,"Mt",null,"mangueira-dupla-vacuo.png")); //POS 16
			    
				//Adicionando Eletroválvula - ESPECIAL
				produtosPassoAtual.add(new Produto("ESP_132892-1","Eletroválvula 24V - 2 bobinas","Eletroválvula 24V - 2 bobinas",0,
				        1,"UN",null,"")); //POS 17
				
			    //Adicionando Fonte => Pulsador Eletrônico Avulso				
				List<Produto> listaComposicaoFonte = new ArrayList<>();
				listaComposicaoFonte.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0,1,"UN",null,""));
				
				// Indexes 18 to 21 are the loose fontes used in automation mode: 12V 6A, 12V 10A,
				// 24V 6A and 24V 10A, in PR or non-PR variants. All four share the single-suporte
				// composition list.
				if (registro.getUf().toUpperCase().equals("PR")){
					produtosPassoAtual.add(new Produto("130225-6","Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V","Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V",
							0,1,"UN",listaComposicaoFonte,"")); //POS 18
					produtosPassoAtual.add(new Produto("130224-8","Fonte p/ Pulsador Eletrônico 12V / 10A 220/254V","Fonte p/ Pulsador Eletrônico 12V / 10A 220/254V",
							0,1,"UN",listaComposicaoFonte,"")); //POS 19
					produtosPassoAtual.add(new Produto("130223-0","Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V","Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V",
							0,1,"UN",listaComposicaoFonte,"")); //POS 20
					produtosPassoAtual.add(new Produto("130222-1","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V",
							0,1,"UN",listaComposicaoFonte,"")); //POS 21
				}else{
					produtosPassoAtual.add(new Produto("003927-6","Fonte p/ Pulsador Eletrônico 12V / 6A","Fonte p/ Pulsador Eletrônico 12V / 6A",
							0,1,"UN",listaComposicaoFonte,"")); //POS 18
					produtosPassoAtual.add(new Produto("003928-4","Fonte p/ Pulsador Eletrônico 12V / 10A","Fonte p/ Pulsador Eletrônico 12V / 10A",
							0,1,"UN",listaComposicaoFonte,"")); //POS 19
					produtosPassoAtual.add(new Produto("000335-2","Fonte p/ Pulsador Eletrônico 24V / 6A","Fonte p/ Pulsador Eletrônico 24V / 6A",
							0,1,"UN",listaComposicaoFonte,"")); //POS 20
					produtosPassoAtual.add(new Produto("000336-0","Fonte p/ Pulsador Eletrônico 24V / 10A","Fonte p/ Pulsador Eletrônico 24V / 10A",
							0,1,"UN",listaComposicaoFonte,"")); //POS 21				
				}			
				
				//Adicionando Insuflador Triangular
				produtosPassoAtual.add(new Produto("130528-0","Insuflador Triangular","Insuflador Triangular",
						0,quantConjuntos,"JG",null,"insuflador-tringular.png")); //POS 22
				
				//Adicionando Capa de Teteira Injetada
				produtosPassoAtual.add(new Produto("128595-5","Capa de Teteira Injetada Anel Inox Furo 19mm",
						"Capa de Teteira Injetada Anel Inox Furo 19mm",0,
						quantConjuntos*4,"JG",null,"capa-teteira-injetada.png")); //POS 23
				
				//Adicionando Capa de Teteira Transparente
				produtosPassoAtual.add(new Produto("131393-2","Capa de Teteira Inox","Capa de Teteira Inox",
						0,quantConjuntos*4,"JG",null,"capa-teteira-transparente.png")); //POS 24
				
				//Adicionando Mangueira Dupla do Vácuo Transparente
				produtosPassoAtual.add(new Produto("130577-8","Mangueira Dupla do Vácuo Transparente",
						"Mangueira Dupla Vacuo Transparente",0,
						1,"Mt",null,"mangueira-dupla-vacuo.png")); //POS 25
				
				//Adicionando Coletor de Amostra de Leite - Policarb
				produtosPassoAtual.add(new Produto("127613-1","Coletor de Amostra de Leite - Policarb",
						"",0,
						quantConjuntos,"UN",null,"coletor-amostra.png")); //POS 26
				
				//Adicionando Coletor Speed 400cc
				produtosPassoAtual.add(new Produto("133057-8","Coletor Speed 400cc","Coletor Speed 400cc",0,
						quantConjuntos,"UN",listaComposicaoColetor,"coletor-speed.png")); //POS 27
				
			}
		    catch(Exception e){
				// Failures are reported on the event thread. Setting produtosPassoAtual to null
				// there makes montarTelaPasso6, which runs later from done(), send the user back
				// to step 4.
				e.printStackTrace();
				SwingUtilities.invokeLater(
						new Runnable(){
				public void run(){
				produtosPassoAtual = null;
			    JOptionPane.showMessageDialog(null,"Problema ao formar a lista dos produtos deste passo; "+
				                              e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
				dialogCarregando.dispose(); //Fechando a tela e a thread
						}
						});
					}
			}
		
	    /**
	     * Builds the whole step screen on the event thread, then restores earlier choices or
	     * applies the defaults for a fresh visit. Any exception while building is shown in a
	     * dialog.
	     */
	    private void montarTelaPasso6(){
		try {	
			// Both content panels are inherited and shared by every step, so they are cleared
			// before building. updateUI makes the cleared state repaint at once.
			painelConteudoMestre.removeAll();			
			painelConteudoMestre.updateUI();
			painelConteudo.removeAll();
			painelConteudo.updateUI();
			
		// A null catalog means forming the list failed. The user goes back to step 4 rather than
		// seeing a screen whose options point at missing entries.
		if (produtosPassoAtual == null){
			new Passo4Cuba(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,
					bt_unvacuo,bt_conforto,bt_fim).configurarPasso4Cuba(); //Indo para o Passo 4
			return;
		}
			
		// The title is largura-50 pixels wide, the same width as the scroll pane built below, so
		// the two line up.
		lbtitulo = new JLabel("Passo 6/8:  CONJUNTO",JLabel.CENTER); //Criando o Título
		lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
		lbtitulo.setForeground(Color.white);
		lbtitulo.setBackground(new Color(72,175,201));
		lbtitulo.setOpaque(true);
		lbtitulo.setPreferredSize(new Dimension(largura-50,45));
		
		//Titulo Conjunto Completo
		lbTituloConjuntoCompleto = new JLabel("Conjunto Completo");
		lbTituloConjuntoCompleto.setFont(new Font("",Font.BOLD,16));
		
		//Titulo Pulsador
		lbTituloPulsador = new JLabel("Pulsador");
		lbTituloPulsador.setFont(new Font("",Font.BOLD,14));
		
		//Titulo Coletor
		lbTituloColetor = new JLabel("Coletor");
		lbTituloColetor.setFont(new Font("",Font.BOLD,14));
		
		//Titulo Insuflador
		lbTituloInsuflador = new JLabel("Insuflador");
		lbTituloInsuflador.setFont(new Font("",Font.BOLD,14));
		
		//Titulo Capa de Teteira
		lbTituloCapaTeteira = new JLabel("Capa de Teteira");
		lbTituloCapaTeteira.setFont(new Font("",Font.BOLD,14));
		
		//Titulo Injetor de Ar
		lbTituloInjetor = new JLabel("Injetor de Ar");
		lbTituloInjetor.setFont(new Font("",Font.BOLD,14));
		
		//Titulo Gancho
		lbTituloGancho = new JLabel("Gancho");
		lbTituloGancho.setFont(new Font("",Font.BOLD,14));
		
		//Titulo Coletor de Amostra
		lbTituloColetorAmostra = new JLabel("Coletor de Amostra");
		lbTituloColetorAmostra.setFont(new Font("",Font.BOLD,14));

		//Titulo Mangueiras
		lbTituloMangueiras = new JLabel("Mangueiras");
		lbTituloMangueiras.setFont(new Font("",Font.BOLD,14));

		//Titulo Fonte
		lbTituloFonte = new JLabel("Fonte");
		lbTituloFonte.setFont(new Font("",Font.BOLD,14));
		
		//Instanciando os componentes JRadioButton de Conjunto Completo
		rbConjuntoCompletoSim = new JRadioButton("Sim");
		rbConjuntoCompletoSim.setFont(new Font("",Font.PLAIN,16));
		// Conjunto Completo starts at Sim, so a fresh visit shows every part enabled.
		rbConjuntoCompletoSim.setSelected(true);
		rbConjuntoCompletoSim.addActionListener(this);
		
		rbConjuntoCompletoNao = new JRadioButton("Não");
		rbConjuntoCompletoNao.setFont(new Font("",Font.PLAIN,16));
		rbConjuntoCompletoNao.setSelected(false);
		rbConjuntoCompletoNao.addActionListener(this);
		
		groupRBConjuntoCompletoSimNao = new ButtonGroup();
		groupRBConjuntoCompletoSimNao.add(rbConjuntoCompletoSim);
		groupRBConjuntoCompletoSimNao.add(rbConjuntoCompletoNao);	
				
		//Instanciando os componentes JRadioButton de Pulsador
		rbPulsadorSim = new JRadioButton("Sim");
		rbPulsadorSim.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorSim.setSelected(true);
		rbPulsadorSim.addActionListener(this);
		
		rbPulsadorNao = new JRadioButton("Não");
		rbPulsadorNao.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorNao.setSelected(false);
		rbPulsadorNao.addActionListener(this);
		
		groupRBPulsadorSimNao = new ButtonGroup();
		groupRBPulsadorSimNao.add(rbPulsadorSim);
		groupRBPulsadorSimNao.add(rbPulsadorNao);	
		
		// The label shows half the conjuntos rounded half up; for example, 5 conjuntos shows "3
		// UN".
		rbPulsadorEletronico12VQuantMeia = new JRadioButton(Math.round((float)quantConjuntos/2)+" UN");
		rbPulsadorEletronico12VQuantMeia.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorEletronico12VQuantMeia.setSelected(false);
		// Both quantity pairs start disabled. Choosing an electronic pulsador, or a medição that
		// forces the 24V pulsador, enables them.
		rbPulsadorEletronico12VQuantMeia.setEnabled(false);
		
		rbPulsadorEletronico12VQuantInteira = new JRadioButton(quantConjuntos+" UN");
		rbPulsadorEletronico12VQuantInteira.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorEletronico12VQuantInteira.setEnabled(false);
		
		groupRBPulsadorEletronico12VQuant = new ButtonGroup();
		groupRBPulsadorEletronico12VQuant.add(rbPulsadorEletronico12VQuantMeia);
		groupRBPulsadorEletronico12VQuant.add(rbPulsadorEletronico12VQuantInteira);
		
		rbPulsadorEletronico24VQuantMeia = new JRadioButton(Math.round((float)quantConjuntos/2)+" UN");
		rbPulsadorEletronico24VQuantMeia.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorEletronico24VQuantMeia.setEnabled(false);
		
		rbPulsadorEletronico24VQuantInteira = new JRadioButton(quantConjuntos+" UN");
		rbPulsadorEletronico24VQuantInteira.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorEletronico24VQuantInteira.setEnabled(false);
		
		groupRBPulsadorEletronico24VQuant = new ButtonGroup();
		groupRBPulsadorEletronico24VQuant.add(rbPulsadorEletronico24VQuantMeia);
		groupRBPulsadorEletronico24VQuant.add(rbPulsadorEletronico24VQuantInteira);
		
		
		// The pneumatic pulsador is the default, which is why both quantity pairs start disabled.
		rbPulsadorOrdemax = new JRadioButton("Pulsador Ordemax ("+quantConjuntos+" UN)");
		rbPulsadorOrdemax.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorOrdemax.setSelected(true);
		rbPulsadorOrdemax.addActionListener(this);
		
		rbPulsadorEletronico12V = new JRadioButton("Pulsador Eletronico 12V");
		rbPulsadorEletronico12V.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorEletronico12V.setSelected(false);
		rbPulsadorEletronico12V.addActionListener(this);
		
		rbPulsadorEletronico24V = new JRadioButton("Pulsador Eletronico 24V");
		rbPulsadorEletronico24V.setFont(new Font("",Font.PLAIN,14));
		rbPulsadorEletronico24V.setSelected(false);
		rbPulsadorEletronico24V.addActionListener(this);
		
		groupRBPulsador = new ButtonGroup();
		groupRBPulsador.add(rbPulsadorOrdemax);
		groupRBPulsador.add(rbPulsadorEletronico12V);
		groupRBPulsador.add(rbPulsadorEletronico24V);		
		
		//Instanciando os componentes JRadioButton de Coletor
		rbColetor550 = new JRadioButton("Coletor Ordemax 550ml ("+quantConjuntos+" UN)");
		rbColetor550.setFont(new Font("",Font.PLAIN,14));
		// The 550ml coletor is the default. The silicone insuflador stays allowed with it.
		rbColetor550.setSelected(true);
		rbColetor550.addActionListener(this);
		
		rbColetorBarrica = new JRadioButton("Coletor Barrica ("+quantConjuntos+" UN)");
		rbColetorBarrica.setFont(new Font("",Font.PLAIN,14));
		rbColetorBarrica.addActionListener(this);
		
		rbColetorSpeed = new JRadioButton("Coletor Speed 400cc ("+quantConjuntos+" UN)");
		rbColetorSpeed.setFont(new Font("",Font.PLAIN,14));
		rbColetorSpeed.addActionListener(this);
		
		groupRBColetor = new ButtonGroup();
		groupRBColetor.add(rbColetor550);
		groupRBColetor.add(rbColetorBarrica);
		groupRBColetor.add(rbColetorSpeed);
		
		//Instanciando os componentes JRadioButton de Insuflador
		rbInsufladorOrdemax = new JRadioButton("Insuflador Ordemax ("+quantConjuntos+" JG)");
		rbInsufladorOrdemax.setFont(new Font("",Font.PLAIN,14));
		// The Ordemax insuflador is the default, which matches the default capa Leve.
		rbInsufladorOrdemax.setSelected(true);
		rbInsufladorOrdemax.addActionListener(this);
		
		rbInsufladorTriangular = new JRadioButton("Insuflador Ordemax Triangular ("+quantConjuntos+" JG)");
		rbInsufladorTriangular.setFont(new Font("",Font.PLAIN,14));
		rbInsufladorTriangular.addActionListener(this);
		
		rbInsufladorSilicone = new JRadioButton("Insuflador Silicone ("+quantConjuntos+" JG)");
		rbInsufladorSilicone.setFont(new Font("",Font.PLAIN,14));
		rbInsufladorSilicone.addActionListener(this);
		
		groupRBInsuflador = new ButtonGroup();
		groupRBInsuflador.add(rbInsufladorTriangular);
		groupRBInsuflador.add(rbInsufladorOrdemax);
		groupRBInsuflador.add(rbInsufladorSilicone);
		
		//Instanciando os componentes JRadioButton de Capa de Teteira
		rbCapaTeteiraPesada = new JRadioButton("Capa Teteira Pesada 2mm ("+(quantConjuntos*4)+" UN)");
		rbCapaTeteiraPesada.setFont(new Font("",Font.PLAIN,14));
		rbCapaTeteiraPesada.setSelected(false);
		rbCapaTeteiraPesada.addActionListener(this);
		
		rbCapaTeteiraLeve = new JRadioButton("Capa Teteira Leve 1,5mm ("+(quantConjuntos*4)+" UN)");
		rbCapaTeteiraLeve.setFont(new Font("",Font.PLAIN,14));
		rbCapaTeteiraLeve.setSelected(true);
		rbCapaTeteiraLeve.addActionListener(this);
		
		rbCapaTeteiraInjetada = new JRadioButton("Capa Teteira Injetada ("+(quantConjuntos*4)+" UN)");
		rbCapaTeteiraInjetada.setFont(new Font("",Font.PLAIN,14));
		rbCapaTeteiraInjetada.addActionListener(this);
		
		rbCapaTeteiraInox = new JRadioButton("Capa Teteira Inox c/Visor ("+(quantConjuntos*4)+" UN)");
		rbCapaTeteiraInox.setFont(new Font("",Font.PLAIN,14));
		rbCapaTeteiraInox.addActionListener(this);
		// Capa Inox starts disabled because it is offered only with the silicone insuflador.
		rbCapaTeteiraInox.setEnabled(false);
		
		groupRBCapaTeteira = new ButtonGroup();
		groupRBCapaTeteira.add(rbCapaTeteiraLeve);
		groupRBCapaTeteira.add(rbCapaTeteiraPesada);
		groupRBCapaTeteira.add(rbCapaTeteiraInjetada);
		groupRBCapaTeteira.add(rbCapaTeteiraInox);
		
		//Instanciando os componentes de Gancho
		checkGancho = new JCheckBox("Gancho Inox p/ Conjunto ("+quantConjuntos+" UN)");
		checkGancho.setFont(new Font("",Font.PLAIN,14));
		// The gancho starts checked. montarTelaPasso6 clears and disables it further down when a
		// lavador or certain medições are present.
		checkGancho.setSelected(true);
		checkGancho.addActionListener(this);
				
		//Instanciando os componentes de Coletor de Amostra
		checkColetorAmostra = new JCheckBox("Coletor de Amostra ("+quantConjuntos+" UN)");
		checkColetorAmostra.setFont(new Font("",Font.PLAIN,14));
		checkColetorAmostra.addActionListener(this);
		
		//Instanciando os componentes JRadioButton de Injetor de Ar
		rbInjetorSim = new JRadioButton("Sim");
		rbInjetorSim.setFont(new Font("",Font.PLAIN,14));
		rbInjetorSim.setSelected(true);
		rbInjetorSim.addActionListener(this);
		
		rbInjetorNao = new JRadioButton("Não");
		rbInjetorNao.setFont(new Font("",Font.PLAIN,14));
		rbInjetorNao.addActionListener(this);
		
		// The injector labels show quantInjetor, which formarListaProdutosPassoAtual set to 1 or 2
		// before this screen was built.
		rbInjetor12V = new JRadioButton("Injetor de Ar 12V ("+quantInjetor+" UN)");
		rbInjetor12V.setFont(new Font("",Font.PLAIN,14));
		// The 12V injector is the default, paired with the pneumatic pulsador. The medição branch
		// further down switches it to 24V.
		rbInjetor12V.setSelected(true);
		rbInjetor24V = new JRadioButton("Injetor de Ar 24V ("+quantInjetor+" UN)");
		rbInjetor24V.setFont(new Font("",Font.PLAIN,14));
		
		groupRBInjetorSimNao = new ButtonGroup();
		groupRBInjetorSimNao.add(rbInjetorSim);
		groupRBInjetorSimNao.add(rbInjetorNao);
		groupRBInjetor = new ButtonGroup();
		groupRBInjetor.add(rbInjetor12V);
		groupRBInjetor.add(rbInjetor24V);
		groupRBInjetor.add(rbInjetor220V);
		
		//Instanciando os componentes JRadioButton de Mangueiras
		rbMangueiraCurtaVacuo = new JRadioButton("Mangueira Curta do Vácuo ("+(quantConjuntos*4)+" UN)");
		rbMangueiraCurtaVacuo.setFont(new Font("",Font.PLAIN,14));
		rbMangueiraCurtaVacuo.setSelected(true);
		rbMangueiraCurtaVacuo.addActionListener(this);
		
		rbPresilha = new JRadioButton("Presilha p/ Mangueira ("+(quantConjuntos*4)+" UN)");
		rbPresilha.setFont(new Font("",Font.PLAIN,14));
		rbPresilha.setSelected(true);
		rbPresilha.addActionListener(this);
		
		rbMangueiraGrossaLeite = new JRadioButton("Mangueira Principal do Leite - MT:");
		rbMangueiraGrossaLeite.setFont(new Font("",Font.PLAIN,14));
		rbMangueiraGrossaLeite.setSelected(true);
		rbMangueiraGrossaLeite.addActionListener(this);
		
		List<String> quantMangueiraGrossaLeite = new ArrayList<>();
		// Builds 500 strings "0.5", "1.0" … "250.0". Steps of 0.5 are exact in binary, so the
		// double counter reaches 250.0 exactly, and each string matches the text that setValue
		// produces below.
		for (double i=0.5;i<=250;i+=0.5){
			quantMangueiraGrossaLeite.add(i+"");
		}
	    SpinnerListModel modelMangueiraGrossaLeite = new SpinnerListModel(quantMangueiraGrossaLeite);
	    spQuantMangueiraGrossaLeite = new JSpinner(modelMangueiraGrossaLeite);
	    spQuantMangueiraGrossaLeite.setPreferredSize(new Dimension(50, 7));
	    
		rbMangueiraDuplaVacuo = new JRadioButton("Mangueira Dupla do Vácuo - MT:");
		rbMangueiraDuplaVacuo.setFont(new Font("",Font.PLAIN,14));
		rbMangueiraDuplaVacuo.setSelected(true);
		rbMangueiraDuplaVacuo.addActionListener(this);
		
	    // All three spinners share one list of strings, each through its own SpinnerListModel.
	    SpinnerListModel modelMangueiraDuplaVacuo = new SpinnerListModel(quantMangueiraGrossaLeite);
	    spQuantMangueiraDuplaVacuo = new JSpinner(modelMangueiraDuplaVacuo);
	    spQuantMangueiraDuplaVacuo.setPreferredSize(new Dimension(50, 7));
	    
		rbMangueiraDuplaVacuoTransparente = new JRadioButton("Mangueira Dupla Vácuo Transp. - MT:");
		rbMangueiraDuplaVacuoTransparente.setFont(new Font("",Font.PLAIN,14));
		rbMangueiraDuplaVacuoTransparente.addActionListener(this);
		
		SpinnerListModel modelMangueiraDuplaVacuoTransp = new SpinnerListModel(quantMangueiraGrossaLeite);
	    spQuantMangueiraDuplaVacuoTransparente = new JSpinner(modelMangueiraDuplaVacuoTransp);
	    spQuantMangueiraDuplaVacuoTransparente.setPreferredSize(new Dimension(50, 7));
	    spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
	    
	    // setValue needs a string equal to one of the list entries. For example, 4 conjuntos gives
	    // 4*2.5 = 10.0 and the text "10.0". SpinnerListModel rejects values outside its list, so
	    // this default stays valid only up to 100 conjuntos.
	    spQuantMangueiraGrossaLeite.setValue(quantConjuntos*2.5+"");
	    spQuantMangueiraDuplaVacuo.setValue(quantConjuntos*2.5+"");
	    spQuantMangueiraDuplaVacuoTransparente.setValue(quantConjuntos*2.5+"");
		
		//Instanciando os componentes JRadioButton de Fonte
		rbFonteSim = new JRadioButton("Sim");
		rbFonteSim.setFont(new Font("",Font.PLAIN,14));
		// Fonte Sim starts disabled. It is enabled only in automation mode, by a medição or by
		// choosing an electronic pulsador.
		rbFonteSim.setEnabled(false);
		rbFonteSim.addActionListener(this);
		
		rbFonteNao = new JRadioButton("Não");
		rbFonteNao.setFont(new Font("",Font.PLAIN,14));
		rbFonteNao.setSelected(true);
		rbFonteNao.setEnabled(false);
		rbFonteNao.addActionListener(this);
		
		groupRBFonteSimNao = new ButtonGroup();
		groupRBFonteSimNao.add(rbFonteSim);
		groupRBFonteSimNao.add(rbFonteNao);
		
		//Adicionando a parte de Conjunto Completo
		pnConjuntoCompleto = new JPanel(new MigLayout());
		pnConjuntoCompleto.add(lbTituloConjuntoCompleto,"wrap");
		pnConjuntoCompleto.add(rbConjuntoCompletoSim,"gaptop 15,wrap");
		pnConjuntoCompleto.add(rbConjuntoCompletoNao,"gaptop 15,wrap");
		pnConjuntoCompleto.setPreferredSize(new Dimension(220,200));
		
		//Adicionando a parte de Pulsador
		pnPulsador = new JPanel(new MigLayout());
		lbImagemPulsador = new JLabel();
		lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-ordemax.png")));
		
		pnPulsador.add(lbTituloPulsador,"span 2,wrap");
		
		// In automation mode rbPulsadorSim and rbPulsadorNao frame the type options. The options,
		// and their quantity rows, are then indented 20 pixels more.
		String strGapleft = "";
		String strGapleftV = "gapleft 20";
		
		if (soAutomacao){
			pnPulsador.add(rbPulsadorSim,"span 2,wrap");
			strGapleft = "gapleft 20,";
			strGapleftV = "gapleft 40";
		}
		pnPulsador.add(rbPulsadorOrdemax,strGapleft+"span 2,wrap");
		pnPulsador.add(rbPulsadorEletronico12V,strGapleft+"span 2,wrap");
		pnPulsador.add(rbPulsadorEletronico12VQuantMeia,strGapleftV);
		pnPulsador.add(rbPulsadorEletronico12VQuantInteira,"gapleft 20,wrap");
		pnPulsador.add(rbPulsadorEletronico24V,strGapleft+"span 2,wrap");
		pnPulsador.add(rbPulsadorEletronico24VQuantMeia,strGapleftV);
		pnPulsador.add(rbPulsadorEletronico24VQuantInteira,"gapleft 20,wrap");
		
		if (soAutomacao){
			pnPulsador.add(rbPulsadorNao,"span 2,wrap");
		}
		// The pulsador image is the last component of its panel. Handlers remove it and add it
		// back to show or hide it.
		pnPulsador.add(lbImagemPulsador,"span 2,wrap");
		pnPulsador.setPreferredSize(new Dimension(220,320));
		
		//Adicionando a parte de Coletor
		pnColetor = new JPanel(new MigLayout());
		lbImagemColetor = new JLabel();
		lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-550.png")));
		
		pnColetor.add(lbTituloColetor,"wrap");
		pnColetor.add(rbColetor550,"wrap");
		pnColetor.add(rbColetorBarrica,"wrap");
		pnColetor.add(rbColetorSpeed,"wrap");
		pnColetor.add(lbImagemColetor,"gaptop 10,wrap");
		pnColetor.setPreferredSize(new Dimension(220,350));
				
		//Adicionando a parte de Insuflador
		pnInsuflador = new JPanel(new MigLayout());
		lbImagemInsuflador = new JLabel();
		lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-nacional.png")));
		
		pnInsuflador.add(lbTituloInsuflador,"wrap");
		pnInsuflador.add(rbInsufladorOrdemax,"wrap");
		pnInsuflador.add(rbInsufladorTriangular,"wrap");
		pnInsuflador.add(rbInsufladorSilicone,"wrap");
		pnInsuflador.add(lbImagemInsuflador,"gaptop 10,wrap");
		pnInsuflador.setPreferredSize(new Dimension(220,450));
		
		//Adicionando a parte de Capa de Teteira
		pnCapaTeteira = new JPanel(new MigLayout());
		lbImagemCapaTeteira = new JLabel();
		lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-pesada.png")));
		
		pnCapaTeteira.add(lbTituloCapaTeteira,"wrap");
		pnCapaTeteira.add(rbCapaTeteiraLeve,"wrap");
		pnCapaTeteira.add(rbCapaTeteiraPesada,"wrap");
		pnCapaTeteira.add(rbCapaTeteiraInjetada,"wrap");
		pnCapaTeteira.add(rbCapaTeteiraInox,"wrap");
		pnCapaTeteira.add(lbImagemCapaTeteira,"gaptop 30,wrap");
		pnCapaTeteira.setPreferredSize(new Dimension(220,450));
				
		//Adicionando a parte de Injetor de Ar
		pnInjetor = new JPanel(new MigLayout());
		lbImagemInjetor = new JLabel();
		lbImagemInjetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/injetor-de-ar.png")));
		
		pnInjetor.add(lbTituloInjetor,"wrap");
		pnInjetor.add(rbInjetorSim,"wrap");
		pnInjetor.add(rbInjetor12V,"gapleft 20,wrap");
		pnInjetor.add(rbInjetor24V,"gapleft 20,wrap");
		pnInjetor.add(rbInjetorNao,"wrap");
		pnInjetor.add(lbImagemInjetor,"gaptop 30,wrap");
		pnInjetor.setPreferredSize(new Dimension(220,400));
		
		//Adicionando a parte de Gancho
		pnGancho = new JPanel(new MigLayout());
		lbImagemGancho = new JLabel();
		lbImagemGancho.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/gancho-inox.png")));
		
		pnGancho.add(lbTituloGancho,"wrap");
		pnGancho.add(checkGancho,"wrap");
		pnGancho.add(lbImagemGancho,"gaptop 30,wrap");
		pnGancho.setPreferredSize(new Dimension(220,350));
		
		//Adicionando a parte de Coletor de Amostra
		pnColetorAmostra = new JPanel(new MigLayout());
		lbImagemColetorAmostra = new JLabel();
		lbImagemColetorAmostra.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-amostra.png")));
		
		pnColetorAmostra.add(lbTituloColetorAmostra,"wrap");
		pnColetorAmostra.add(checkColetorAmostra,"wrap");
		pnColetorAmostra.setPreferredSize(new Dimension(220,350));
		
		//Adicionando a parte de Mangueiras
		pnMangueira = new JPanel(new MigLayout());
		pnImagensMangueiras = new JPanel(new MigLayout());
		lbImagemMangueiraCurtaVacuo = new JLabel();
		lbImagemMangueiraCurtaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-curta-vacuo.png")));
		lbImagemPresilha = new JLabel();
		lbImagemPresilha.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/presilha.png")));
		lbImagemMangueiraGrossaLeite = new JLabel();
		lbImagemMangueiraGrossaLeite.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-grossa-leite.png")));
		lbImagemMangueiraDuplaVacuo = new JLabel();
		lbImagemMangueiraDuplaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-dupla-vacuo.png")));
		lbImagemMangueiraDuplaVacuoTransparente = new JLabel();
		lbImagemMangueiraDuplaVacuoTransparente.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-dupla-vacuo-transparente.png")));
						
		pnMangueira.add(lbTituloMangueiras,"span 2,wrap");
		pnMangueira.add(rbMangueiraCurtaVacuo,"span 2,wrap");
		pnMangueira.add(rbPresilha,"span 2,wrap");
		pnMangueira.add(rbMangueiraGrossaLeite);
		pnMangueira.add(spQuantMangueiraGrossaLeite,"wrap");
		pnMangueira.add(rbMangueiraDuplaVacuo);
		pnMangueira.add(spQuantMangueiraDuplaVacuo,"wrap");
		pnMangueira.add(rbMangueiraDuplaVacuoTransparente);
		pnMangueira.add(spQuantMangueiraDuplaVacuoTransparente,"wrap");
		
		pnMangueira.add(lbImagemMangueiraCurtaVacuo,"span 2,wrap");
		pnMangueira.add(lbImagemPresilha,"gaptop 10,span 2,wrap");
		pnMangueira.add(lbImagemMangueiraGrossaLeite,"gaptop 10,span 2,wrap");
		pnMangueira.add(lbImagemMangueiraDuplaVacuo,"gaptop 10,span 2,wrap");
		pnMangueira.setPreferredSize(new Dimension(360,600));
		
		//Adicionando a parte de Fonte
		pnFonte = new JPanel(new MigLayout());
		lbImagemFonte = new JLabel();
		lbImagemFonte.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/fonte.png")));
		
		pnFonte.add(lbTituloFonte,"wrap");
		pnFonte.add(rbFonteSim,"wrap");
		pnFonte.add(rbFonteNao,"wrap");
		
		// The medição chosen in step 5 sits at the first slot after steps 1 to 4. Here it decides
		// which pulsador, injector and fonte choices are offered.
		Produto medicao = produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4);
		
		// With a ME, MECE or SO medição the 12V pulsador is turned off and the full-quantity 24V
		// pulsador is preselected.
		if ((medicao != null) && ((medicao.getCodigo().equals("ME")) || (medicao.getCodigo().equals("MECE")) || 
			(medicao.getCodigo().equals("SO")))){			
			rbPulsadorEletronico12V.setEnabled(false);
			rbPulsadorEletronico12VQuantMeia.setEnabled(false);
			rbPulsadorEletronico12VQuantInteira.setEnabled(false);
			
			// The medição's composition is read at fixed indexes 3 and 12. With ME, a positive
			// quantity at index 3 keeps the 24V half option off. Otherwise a positive quantity at
			// index 12 enables that half option and the 12V pulsador again.
			if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(3).getQuantSolicitada() > 0)){
				rbPulsadorEletronico24VQuantMeia.setEnabled(false);
			}else if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(12).getQuantSolicitada() > 0)){
				rbPulsadorEletronico24VQuantMeia.setEnabled(true);
				rbPulsadorEletronico12V.setEnabled(true);
			}			
			rbPulsadorEletronico24VQuantInteira.setEnabled(true);
			rbPulsadorEletronico24VQuantInteira.setSelected(true);
			// setSelected does not fire an ActionEvent. The image and injector choice that the 24V
			// handler would set are therefore set by hand here.
			rbPulsadorEletronico24V.setSelected(true);
			lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
			lbImagemPulsador.updateUI();
			
			// The 12V injector is disabled and the 24V one selected, to match the forced 24V
			// pulsador.
			rbInjetor12V.setEnabled(false);
			rbInjetor24V.setSelected(true);
			
			// In automation mode a ME, MECE or SO medição needs a fonte, so Sim is preselected and
			// its image shown.
			if (soAutomacao){
				rbFonteSim.setSelected(true);
				rbFonteSim.setEnabled(true);
				rbFonteNao.setEnabled(true);
				pnFonte.add(lbImagemFonte,"wrap");
			}			
		}
		
		// The whole produtosSelecionados list is scanned for the code "130514-0", skipping empty
		// slots. A single match is enough to turn off the gancho below.
		int flagLavadorVela = 0;
		for (int t=0;t<produtosSelecionados.size();t++){
			if ((produtosSelecionados.get(t) != null) && (produtosSelecionados.get(t).getCodigo().equals("130514-0"))){
				flagLavadorVela = 1;
			}
		}
		
		// The gancho is unchecked and disabled, with its image removed, when that code is present
		// or when the medição is MMCE, MECE or SO.
		if ((flagLavadorVela == 1) || 
			((medicao != null) && ((medicao.getCodigo().equals("MMCE")) || 
			                       (medicao.getCodigo().equals("MECE")) ||
			                       (medicao.getCodigo().equals("SO"))))){
			checkGancho.setSelected(false);
			checkGancho.setEnabled(false);
			pnGancho.remove(lbImagemGancho);
			pnGancho.updateUI();
		}
		
		//Botao Voltar
		btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
		btVoltar.setFont(new Font("",Font.BOLD,18));
		btVoltar.addActionListener(this);
		
		//Botao Avançar
		btAvancar = new JButton("  Avançar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
		btAvancar.setFont(new Font("",Font.BOLD,18));
		btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
		btAvancar.addActionListener(this);
		
		//Produtos já Adicionados
		btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ",new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
		btProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,16));
		btProdutosJaAdicionados.addActionListener(this);
		
		// gapright is the space after the pulsador and hose panels; automation mode shows fewer
		// panels and uses 50 instead of 20.
		int gapright = 20;
		strGapleft = "";
		if (soAutomacao){
			gapright = 50;
			// In automation mode the left gap is computed from the screen width; for example,
			// largura 1366 gives ((1366-50)-900)/2 = 208.
			strGapleft = "gapleft "+(((largura-50)-900)/2)+",";
			
			// Automation mode unchecks and disables the curta and presilha hoses and removes their
			// images, so Avançar writes empty slots for them.
			rbMangueiraCurtaVacuo.setEnabled(false);
			rbMangueiraCurtaVacuo.setSelected(false);
			pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
			rbPresilha.setEnabled(false);
			rbPresilha.setSelected(false);
			pnMangueira.remove(lbImagemPresilha);
		}
		
		// In automation mode only the pulsador, hose and fonte panels are added. Otherwise every
		// part except Fonte is shown.
		painelPaineis = new JPanel(new MigLayout());
		if (!soAutomacao){
			painelPaineis.add(pnConjuntoCompleto,"aligny top,gapright 20"); //Conjunto Completo
		}
		painelPaineis.add(pnPulsador,"aligny top,"+strGapleft+"gapright "+gapright); //Pulsador
		if (!soAutomacao){
			painelPaineis.add(pnColetor,"aligny top,gapright 20"); //Coletor
			painelPaineis.add(pnInsuflador,"aligny top,gapright 20"); //Insuflador
			painelPaineis.add(pnCapaTeteira,"aligny top,gapright 20"); //Capa de Teteira
			painelPaineis.add(pnInjetor,"aligny top,gapright 20"); //Injetor de Ar
			painelPaineis.add(pnGancho,"aligny top,gapright 20"); //Gancho
			painelPaineis.add(pnColetorAmostra,"aligny top,gapright 20"); //Coletor de Amostra
		}
		painelPaineis.add(pnMangueira,"aligny top,gapright "+gapright); //Mangueiras
		if (soAutomacao){
			painelPaineis.add(pnFonte,"aligny top,gapright "+gapright); //Fonte			
		}
		
		scrollConteudo = new JScrollPane (painelPaineis);
		scrollConteudo.setPreferredSize(new Dimension(largura-50,altura-300));
		scrollConteudo.getVerticalScrollBar().setUnitIncrement(16); //Velocidade do Scroll
		scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16); //Velocidade do Scroll		
		
		painelPaineis.setOpaque(false);
		
		// painelPaineis, each part panel and each direct child of those panels are made
		// non-opaque, so the background behind the scroll pane shows through. Components nested
		// deeper keep their own opacity.
		Component[] c = painelPaineis.getComponents(); 
		for(int j=0; j<c.length; j++)   { 
		   ((JComponent)c[j]).setOpaque(false); 
		   Component[] c2 = ((JComponent)c[j]).getComponents(); 
		   for(int j2=0; j2<c2.length; j2++)   { 
		      ((JComponent)c2[j2]).setOpaque(false); 
		   } 
		}		
				
		painelConteudo.add(lbtitulo,"align center,gapbottom 10,wrap");			
		painelConteudo.add(scrollConteudo,"align center,wrap");			
		
		// Users of type 0 or 1 get the Produtos Adicionados button between Voltar and Avançar.
		// Other user types see only the two navigation buttons.
		if ((registro.getTipoUsuario() != 0) && (registro.getTipoUsuario() != 1)){
			painelConteudoMestre.add(painelConteudo,"span 2,align center,wrap");
			painelConteudoMestre.add(btVoltar,"align left,gapright 200");
			painelConteudoMestre.add(btAvancar,"align right");
		}else{		
			painelConteudoMestre.add(painelConteudo,"span 3,align center,wrap");
			painelConteudoMestre.add(btVoltar,"align left,gapright "+(int)(largura*0.275));
			painelConteudoMestre.add(btProdutosJaAdicionados,"align center");
			painelConteudoMestre.add(btAvancar,"align right");
		}
		
		// From this step, the sidebar allows only Conjuntos. Medição, vacuum unit and Fim are
		// disabled and darkened with a translucent black background.
		bt_medicao.setEnabled(false); //Inativando a opção da Medição
		bt_medicao.setBackground(new Color(0,0,0,100));
		
		bt_conjuntos.setEnabled(true); //Ativando a opção do Conjuntos
		bt_conjuntos.setBackground(null);
		
		bt_unvacuo.setEnabled(false); //Inativando a opção da Unidade de Vácuo
		bt_unvacuo.setBackground(new Color(0,0,0,100));
		
		bt_fim.setEnabled(false); //Inativando a opção do Finalizar
		bt_fim.setBackground(new Color(0,0,0,100));
		
		// updateUI on both panels makes the newly added components show at once.
		painelConteudo.updateUI();
		painelConteudoMestre.updateUI();
		
		// A loaded configuration is always restored from its stored slots. The controls then
		// become read-only.
		if (abriuConfiguracaoAnterior){
			restaurarConfiguracoes();
		}else if(produtosSelecionados.size() == quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6){ //Já existe Configuração no Passo Atual
			restaurarConfiguracoes();
		}else{
			// On a fresh visit the list ends at step 5, so size minus quantItensPasso5 is the
			// medição slot. An empty or ME medição disables the Barrica coletor.
			if ((produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5) == null) || //Não há Medição de Leite colocada.
					(produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5).getCodigo().equals("ME"))){
				rbColetorBarrica.setEnabled(false);
			}
		}
		
	} catch (Exception e) {		
	    e.printStackTrace();
		JOptionPane.showMessageDialog(null,"Erro ao montar a tela deste passo; "+
				e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
	}
	}
	    
		/**
		 * The popup window is kept in a field so the close button's listener and the window
		 * listener can dispose of it.
		 */
		JFrame frameProdutosJaAdicionados;
	 
		JButton btFecharProdutosJaAdicionados;	
		
		/**
		 * Builds a read-only popup listing every non-empty entry of produtosSelecionados with its
		 * quantity and unit. Each call creates a new window.
		 */
		private void formarTelaProdutosJaAdicionados(){
		try{
		JTable tbProdutosJaAdicionados = null;
		JScrollPane scrollProdutosJaAdicionados = null;
		
		// Empty slots are counted first so the table array has exactly one row per non-empty
		// entry; for example, 20 slots with 5 nulls gives 15 rows.
		int quantNull = 0;
		for (Produto produto:produtosSelecionados){
			if (produto == null) quantNull++;
		}
		
		String[] colunas = new String[] {"Produto","Quant"};
		String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
		
		int i = 0;
		for (Produto produto:produtosSelecionados){
			if (produto != null){
				dados[i][0] = produto.getDescricao();
				// The quantity is formatted with the inherited nfNormal and followed by the unit,
				// for example "12" and then "UN".
				dados[i][1] = nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();
				i++;
			}
		}
		
		// The anonymous model returns false for every cell, so the list cannot be edited by
		// double-clicking.
		TableModel modelo = new DefaultTableModel(dados,colunas){			            	
            public boolean isCellEditable(int row, int column){ //Método para desabilitar Edição na Tabela
            return false;
             }};
		
        tbProdutosJaAdicionados = new JTable(modelo);        
        tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500,400));
        tbProdutosJaAdicionados.setRowHeight(25); //Dando o Espaçamento entre Linhas        
        tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tbProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,13));
        
        //Centralizando as informações nas linhas da Tabela
        DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer(); 
        // One centring renderer is shared by all the cells and headers of both columns.
        cellRender.setHorizontalAlignment(SwingConstants.CENTER);
        for (int numCol=0; numCol<tbProdutosJaAdicionados.getColumnCount(); numCol++) 
        {tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
        tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
        tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);        
        }
        // Each column is first given a width of 120. The product column is then widened to 380, so
        // together the columns fill about the 500-pixel viewport.
        tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);
		
        scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados); //Inicializando o scroll do JTable        
        scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        btFecharProdutosJaAdicionados = new JButton("  Fechar    ", new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
        btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15));
        // Closing the popup with its button enables the three navigation buttons that
        // actionPerformed disabled before opening it.
        btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {
        		@Override
        		public void actionPerformed(ActionEvent evento) {
        			    btVoltar.setEnabled(true);
        				btProdutosJaAdicionados.setEnabled(true);
        				btAvancar.setEnabled(true);
        				frameProdutosJaAdicionados.dispose();       				    
        		}});
        
        frameProdutosJaAdicionados = new JFrame();
        frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().
				getResource("/imagens/Icone.png")));
		frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
		frameProdutosJaAdicionados.setLayout(new MigLayout());
		frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
		frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");
		frameProdutosJaAdicionados.setSize(550,500);
		frameProdutosJaAdicionados.setLocation((int)(largura*0.2),100);
		// Closing the popup from the window title bar takes the same path, so the navigation
		// buttons never stay disabled.
		frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
	           public void windowClosing(WindowEvent ev) {
	        	   btVoltar.setEnabled(true);
   				   btProdutosJaAdicionados.setEnabled(true);
   				   btAvancar.setEnabled(true);
   				   frameProdutosJaAdicionados.dispose();
	    	   }
			});		
        frameProdutosJaAdicionados.setResizable(false);
        frameProdutosJaAdicionados.setVisible(true);
    }
    catch(Exception e){
		e.printStackTrace();
		JOptionPane.showMessageDialog(null,"Erro ao exibir os produtos já adicionados à configuração; "+
				e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
    }}
		
	/**
	 * Every option and button of the step comes here. The handler is a chain of independent checks
	 * on the event source, so one event can run more than one block; the dupla vácuo options do
	 * this on purpose.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Conjunto Completo Sim undoes what Não turned off and adds the images back. It then
		// applies the same medição and lavador limits that montarTelaPasso6 applies.
		if (e.getSource() == rbConjuntoCompletoSim){
			lbTituloPulsador.setEnabled(true);
			rbPulsadorOrdemax.setEnabled(true);
			rbPulsadorEletronico12V.setEnabled(true);
			rbPulsadorEletronico24V.setEnabled(true);
			
			if (rbPulsadorEletronico12V.isSelected()){
				rbPulsadorEletronico12VQuantMeia.setEnabled(true);
				rbPulsadorEletronico12VQuantInteira.setEnabled(true);
			}
			if (rbPulsadorEletronico24V.isSelected()){
				rbPulsadorEletronico24VQuantMeia.setEnabled(true);
				rbPulsadorEletronico24VQuantInteira.setEnabled(true);
			}
			
			// Container.add first removes a component from the container it is in, so adding an
			// image again moves it to the end of its panel rather than duplicating it.
			pnPulsador.add(lbImagemPulsador,"span 2,wrap");
			pnPulsador.updateUI();
			
			lbTituloColetor.setEnabled(true);
			rbColetor550.setEnabled(true);
			rbColetorBarrica.setEnabled(true);
			rbColetorSpeed.setEnabled(true);
			pnColetor.add(lbImagemColetor,"gaptop 10,wrap");
			pnColetor.updateUI();
			
			lbTituloInsuflador.setEnabled(true);
			rbInsufladorOrdemax.setEnabled(true);
			rbInsufladorTriangular.setEnabled(true);
			rbInsufladorSilicone.setEnabled(true);
			pnInsuflador.add(lbImagemInsuflador,"gaptop 10,wrap");
			pnInsuflador.updateUI();
			
			lbTituloInjetor.setEnabled(true);
			rbInjetorSim.setEnabled(true);
			rbInjetorNao.setEnabled(true);
			// The injector options come back only if Injetor Sim is still selected. Each voltage
			// is enabled unless the other voltage's pulsador is chosen.
			if (rbInjetorSim.isSelected()){
				if (!rbPulsadorEletronico24V.isSelected())	rbInjetor12V.setEnabled(true);
				if (!rbPulsadorEletronico12V.isSelected()) rbInjetor24V.setEnabled(true);
				pnInjetor.add(lbImagemInjetor,"gaptop 10,wrap");
				pnInjetor.updateUI();
			}
			
			lbTituloCapaTeteira.setEnabled(true);
			// The capa options come back according to the selected insuflador, keeping the pairing
			// rules of the insuflador handlers.
			if (rbInsufladorOrdemax.isSelected()){
				rbCapaTeteiraLeve.setEnabled(true);
				rbCapaTeteiraPesada.setEnabled(true);
				rbCapaTeteiraInjetada.setEnabled(true);
			}else if (rbInsufladorTriangular.isSelected()){
				rbCapaTeteiraInjetada.setEnabled(true);
			}else if (rbInsufladorSilicone.isSelected()){
				rbCapaTeteiraInox.setEnabled(true);
			}
			pnCapaTeteira.add(lbImagemCapaTeteira,"gaptop 10,wrap");
			pnCapaTeteira.updateUI();
			
			// The two main-hose images are removed before everything is added again, so the panel
			// ends up in the order curta, presilha, leite, dupla, like the radios.
			pnMangueira.remove(lbImagemMangueiraGrossaLeite);
			pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
			
			rbMangueiraCurtaVacuo.setEnabled(true);
			rbMangueiraCurtaVacuo.setSelected(true);
			pnMangueira.add(lbImagemMangueiraCurtaVacuo,"span 2,wrap");
			
			rbPresilha.setEnabled(true);
			rbPresilha.setSelected(true);
			pnMangueira.add(lbImagemPresilha,"gaptop 10,span 2,wrap");
			
			rbMangueiraGrossaLeite.setSelected(true);
			spQuantMangueiraGrossaLeite.setEnabled(true);
			pnMangueira.add(lbImagemMangueiraGrossaLeite,"gaptop 10,span 2,wrap");
			
			rbMangueiraDuplaVacuo.setSelected(true);
			spQuantMangueiraDuplaVacuo.setEnabled(true);			
			pnMangueira.add(lbImagemMangueiraDuplaVacuo,"gaptop 10,span 2,wrap");
			pnMangueira.updateUI();
			
			// While the screen is in use the list ends at step 5, because restaurarConfiguracoes
			// removes the step 6 slots after restoring. Size minus quantItensPasso5 is therefore
			// the medição slot.
			Produto medicao = produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5);			
			// The Barrica coletor is not offered without a medição, or with the codes "002672-7"
			// or ME.
			if ((medicao == null) || (medicao.getCodigo().equals("002672-7")) || 
				(medicao.getCodigo().equals("ME"))){
				rbColetorBarrica.setEnabled(false);
			}
			
			// ME and MECE limit the pulsador choice the same way montarTelaPasso6 does; an ME with
			// a positive composition index 12 keeps the 12V pulsador available.
			if ((medicao != null) && ((medicao.getCodigo().equals("ME")) || 
					                  (medicao.getCodigo().equals("MECE")))){			
				rbPulsadorEletronico12V.setEnabled(false);
				rbPulsadorEletronico12VQuantMeia.setEnabled(false);
				rbPulsadorEletronico12VQuantInteira.setEnabled(false);
				
				if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(3).getQuantSolicitada() > 0)){
					rbPulsadorEletronico24VQuantMeia.setEnabled(false);
				}else if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(12).getQuantSolicitada() > 0)){
					rbPulsadorEletronico12V.setEnabled(true);
				}				
				rbPulsadorEletronico24VQuantInteira.setEnabled(true);
				rbPulsadorEletronico24V.setSelected(true);
				rbPulsadorEletronico24VQuantInteira.setSelected(true);
			}
			
			// The lavador scan and the gancho lockout repeat the checks of montarTelaPasso6, so
			// switching back to Sim cannot re-enable a gancho that those rules exclude.
			int flagLavadorVela = 0;
			for (int t=0;t<produtosSelecionados.size();t++){
				if ((produtosSelecionados.get(t) != null) && (produtosSelecionados.get(t).getCodigo().equals("130514-0"))){
					flagLavadorVela = 1;
				}
			}
			
			if ((flagLavadorVela == 1) || 
				((medicao != null) && ((medicao.getCodigo().equals("MMCE")) || 
                                       (medicao.getCodigo().equals("MECE")) ||
                                       (medicao.getCodigo().equals("SO"))))){
				checkGancho.setSelected(false);
				checkGancho.setEnabled(false);
				pnGancho.remove(lbImagemGancho);
				pnGancho.updateUI();
			}
			
			lbTituloColetorAmostra.setEnabled(true);
			checkColetorAmostra.setEnabled(true);
			if (checkColetorAmostra.isSelected()){
				pnColetorAmostra.add(lbImagemColetorAmostra,"gaptop 30,wrap");
				pnColetorAmostra.updateUI();
			}
			
			// In the Taura layout, with a medição present, the injector follows the pulsador
			// voltage. With the pneumatic pulsador both voltages are offered.
			if (medicao != null){		
				if (isTauraSelected){
					if (rbPulsadorEletronico12V.isSelected()){
						rbInjetor12V.setEnabled(true);
						rbInjetor12V.setSelected(true);		
					}else if (rbPulsadorEletronico24V.isSelected()){
						rbInjetor24V.setEnabled(true);
						rbInjetor24V.setSelected(true);
					}else{
						rbInjetor12V.setEnabled(true);
						rbInjetor24V.setEnabled(true);
					}
				}			
			}
		}
		
		// Não turns off every part that Avançar fills with empty slots in this case, and unchecks
		// the curta and presilha so they are written as empty too.
		if (e.getSource() == rbConjuntoCompletoNao){
			lbTituloPulsador.setEnabled(false);
			rbPulsadorOrdemax.setEnabled(false);
			rbPulsadorEletronico12V.setEnabled(false);
			rbPulsadorEletronico12VQuantMeia.setEnabled(false);
			rbPulsadorEletronico12VQuantInteira.setEnabled(false);
			rbPulsadorEletronico24V.setEnabled(false);
			rbPulsadorEletronico24VQuantMeia.setEnabled(false);
			rbPulsadorEletronico24VQuantInteira.setEnabled(false);
			pnPulsador.remove(lbImagemPulsador);
			pnPulsador.updateUI();
			
			lbTituloColetor.setEnabled(false);
			rbColetor550.setEnabled(false);
			rbColetorBarrica.setEnabled(false);
			rbColetorSpeed.setEnabled(false);
			pnColetor.remove(lbImagemColetor);
			pnColetor.updateUI();
			
			lbTituloInsuflador.setEnabled(false);
			rbInsufladorOrdemax.setEnabled(false);
			rbInsufladorTriangular.setEnabled(false);
			rbInsufladorSilicone.setEnabled(false);
			pnInsuflador.remove(lbImagemInsuflador);
			pnInsuflador.updateUI();
			
			lbTituloCapaTeteira.setEnabled(false);
			rbCapaTeteiraLeve.setEnabled(false);
			rbCapaTeteiraPesada.setEnabled(false);
			rbCapaTeteiraInjetada.setEnabled(false);
			rbCapaTeteiraInox.setEnabled(false);
			pnCapaTeteira.remove(lbImagemCapaTeteira);
			pnCapaTeteira.updateUI();
			
			lbTituloColetorAmostra.setEnabled(false);
			checkColetorAmostra.setEnabled(false);
			pnColetorAmostra.remove(lbImagemColetorAmostra);
			pnColetorAmostra.updateUI();
			
			rbMangueiraCurtaVacuo.setEnabled(false);
			rbMangueiraCurtaVacuo.setSelected(false);
			pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
			rbPresilha.setEnabled(false);
			rbPresilha.setSelected(false);
			pnMangueira.remove(lbImagemPresilha);
			pnMangueira.updateUI();
		}
		
		// Pulsador Sim, in automation mode, enables the type options again. A ME, MECE or SO
		// medição keeps the 12V pulsador and the 24V half option off.
		if (e.getSource() == rbPulsadorSim){
			rbPulsadorOrdemax.setEnabled(true);
			rbPulsadorEletronico12V.setEnabled(true);
			rbPulsadorEletronico24V.setEnabled(true);
			
			Produto medicao = produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5);
			if ((medicao != null) && ((medicao.getCodigo().equals("ME")) || 
                    				  (medicao.getCodigo().equals("MECE")) ||
                    				  (medicao.getCodigo().equals("SO")))){			
				rbPulsadorEletronico12V.setEnabled(false);
				rbPulsadorEletronico12VQuantMeia.setEnabled(false);
				rbPulsadorEletronico12VQuantInteira.setEnabled(false);
				rbPulsadorEletronico24VQuantMeia.setEnabled(false);
			}
			
			// A pneumatic pulsador with no medição, or with MM or MMCE, needs no fonte. Not is
			// forced and both fonte options are locked.
			if ((soAutomacao) && (rbPulsadorOrdemax.isSelected()) && //Caso o Pulsador Ordemax seja Selecionado, oculta a Fonte se não 
				((medicao == null) ||//For ME ou MECE
				 ((medicao != null) && ((medicao.getCodigo().equals("MM")) || 
						 				(medicao.getCodigo().equals("MMCE")))))){
				rbFonteNao.setSelected(true);
				rbFonteSim.setEnabled(false);
				rbFonteNao.setEnabled(false);	
				pnFonte.remove(lbImagemFonte);
				pnFonte.updateUI();
			}
			
			// An electronic pulsador in automation mode always needs a choice of fonte, so Sim is
			// preselected and its image shown.
			if (rbPulsadorEletronico12V.isSelected()){
				rbPulsadorEletronico12VQuantMeia.setEnabled(true);
				rbPulsadorEletronico12VQuantInteira.setEnabled(true);
				
				if (soAutomacao){
					rbFonteSim.setSelected(true);
					rbFonteSim.setEnabled(true);
					rbFonteNao.setEnabled(true);	
					pnFonte.add(lbImagemFonte,"wrap");
					pnFonte.updateUI();
				}				
			}
			
			// The 24V half option comes back only with a medição other than ME, MECE or SO. With
			// no medição it is left as it was.
			if (rbPulsadorEletronico24V.isSelected()){
				if ((medicao != null) && (!medicao.getCodigo().equals("ME")) &&
					(!medicao.getCodigo().equals("MECE")) &&
					(!medicao.getCodigo().equals("SO"))) rbPulsadorEletronico24VQuantMeia.setEnabled(true);
				rbPulsadorEletronico24VQuantInteira.setEnabled(true);
				
				if (soAutomacao){
					rbFonteSim.setSelected(true);
					rbFonteSim.setEnabled(true);
					rbFonteNao.setEnabled(true);	
					pnFonte.add(lbImagemFonte,"wrap");
					pnFonte.updateUI();
				}				
			}
			
			pnPulsador.add(lbImagemPulsador,"span 2,wrap");
			pnPulsador.updateUI();
		}
		
		// Pulsador Não turns off every type and quantity option and hides the image. With MM or
		// MMCE in automation mode the fonte is forced to Não.
		if (e.getSource() == rbPulsadorNao){
			rbPulsadorOrdemax.setEnabled(false);
			rbPulsadorEletronico12V.setEnabled(false);
			rbPulsadorEletronico12VQuantMeia.setEnabled(false);
			rbPulsadorEletronico12VQuantInteira.setEnabled(false);
			rbPulsadorEletronico24V.setEnabled(false);
			rbPulsadorEletronico24VQuantMeia.setEnabled(false);
			rbPulsadorEletronico24VQuantInteira.setEnabled(false);
			pnPulsador.remove(lbImagemPulsador);
			pnPulsador.updateUI();
			
			Produto medicao = produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5);
			if ((soAutomacao) && (medicao != null) && ((medicao.getCodigo().equals("MM")) || 
				(medicao.getCodigo().equals("MMCE")))){
				rbFonteNao.setSelected(true);
				rbFonteSim.setEnabled(false);
				rbFonteNao.setEnabled(false);	
				pnFonte.remove(lbImagemFonte);
				pnFonte.updateUI();
			}			
		}
		
		// The pneumatic pulsador has no quantity choice, so both pairs are disabled.
		if (e.getSource() == rbPulsadorOrdemax){
			rbPulsadorEletronico12VQuantMeia.setEnabled(false);
			rbPulsadorEletronico12VQuantInteira.setEnabled(false);
			
			rbPulsadorEletronico24VQuantMeia.setEnabled(false);
			rbPulsadorEletronico24VQuantInteira.setEnabled(false);
			
			Produto medicao = produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5);
			
			// The injector voltages change only while Conjunto Completo and Injetor are both Sim.
			// Outside the Taura layout, an ME or MECE medição keeps the 12V injector off. With
			// Taura, or with no medição, both voltages are offered.
			if (rbConjuntoCompletoSim.isSelected() && rbInjetorSim.isSelected()){
				rbInjetor24V.setEnabled(true);			
				if ((!isTauraSelected) && (medicao != null)){
					if ((!medicao.getCodigo().equals("ME")) &&
						(!medicao.getCodigo().equals("MECE"))){
						rbInjetor12V.setEnabled(true);
					}
				}else{
					rbInjetor12V.setEnabled(true);
				}
			}
			
			lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-ordemax.png")));
			lbImagemPulsador.updateUI();
			pnPulsador.updateUI();	
			
			if ((soAutomacao) && (medicao != null) && ((medicao.getCodigo().equals("MM")) || 
					(medicao.getCodigo().equals("MMCE")))){
				rbFonteNao.setSelected(true);
				rbFonteSim.setEnabled(false);
				rbFonteNao.setEnabled(false);	
				pnFonte.remove(lbImagemFonte);
				pnFonte.updateUI();
			}		
		}
		
		// The 12V pulsador defaults to the full quantity and forces the 12V injector, disabling
		// the 24V one.
		if (e.getSource() == rbPulsadorEletronico12V){
			rbPulsadorEletronico12VQuantMeia.setEnabled(true);
			rbPulsadorEletronico12VQuantInteira.setEnabled(true);
			rbPulsadorEletronico12VQuantInteira.setSelected(true);
			
			rbPulsadorEletronico24VQuantMeia.setEnabled(false);
			rbPulsadorEletronico24VQuantInteira.setEnabled(false);
			
			if (rbConjuntoCompletoSim.isSelected() && rbInjetorSim.isSelected()){
				rbInjetor12V.setEnabled(true);
				rbInjetor12V.setSelected(true);
				
				rbInjetor24V.setEnabled(false);
			}
			
			lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
			lbImagemPulsador.updateUI();
			pnPulsador.updateUI();
			
			if (soAutomacao){
				rbFonteSim.setSelected(true);
				rbFonteSim.setEnabled(true);
				rbFonteNao.setEnabled(true);	
				pnFonte.add(lbImagemFonte,"wrap");
				pnFonte.updateUI();
			}			
		}
		
		// The 24V pulsador defaults to the full quantity and forces the 24V injector, disabling
		// the 12V one.
		if (e.getSource() == rbPulsadorEletronico24V){
			rbPulsadorEletronico12VQuantMeia.setEnabled(false);
			rbPulsadorEletronico12VQuantInteira.setEnabled(false);
			
			Produto medicao = produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5);			
			// The 24V half option is off for an ME with a positive composition index 3, for MECE
			// and for SO. It is on for every other medição, including none.
			if ((medicao != null) && (((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(3).getQuantSolicitada() > 0)) || 
				(medicao.getCodigo().equals("MECE")) || 
				(medicao.getCodigo().equals("SO")))){
				rbPulsadorEletronico24VQuantMeia.setEnabled(false);
			}else{
				rbPulsadorEletronico24VQuantMeia.setEnabled(true);
			}
			rbPulsadorEletronico24VQuantInteira.setEnabled(true);
			rbPulsadorEletronico24VQuantInteira.setSelected(true);
			
			if (rbConjuntoCompletoSim.isSelected() && rbInjetorSim.isSelected()){
				rbInjetor24V.setEnabled(true);
				rbInjetor24V.setSelected(true);
				
				rbInjetor12V.setEnabled(false);
			}
			
			lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
			lbImagemPulsador.updateUI();
			pnPulsador.updateUI();
			
			if (soAutomacao){
				rbFonteSim.setSelected(true);
				rbFonteSim.setEnabled(true);
				rbFonteNao.setEnabled(true);	
				pnFonte.add(lbImagemFonte,"wrap");
				pnFonte.updateUI();
			}			
		}
		
		// The 550ml coletor allows the silicone insuflador again. If silicone is already chosen,
		// the transparent capa image is shown.
		if (e.getSource() == rbColetor550){
			lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-550.png")));
			lbImagemColetor.updateUI();
			pnColetor.updateUI();
			
			rbInsufladorSilicone.setEnabled(true);
			
			if (rbInsufladorSilicone.isSelected()){
				lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
				lbImagemCapaTeteira.updateUI();
				pnCapaTeteira.updateUI();
			}
		}
		
		// The Barrica coletor cannot go with the silicone insuflador. If silicone was selected,
		// the Ordemax insuflador and the Leve capa are selected in its place. setSelected fires no
		// ActionEvent, so their images and the enabled capas are set here directly.
		if (e.getSource() == rbColetorBarrica){
			lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-barrica.png")));
			lbImagemColetor.updateUI();
			pnColetor.updateUI();
			
			if (rbInsufladorSilicone.isSelected()){
				rbInsufladorOrdemax.setSelected(true);
				lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-nacional.png")));
				lbImagemInsuflador.updateUI();
				pnInsuflador.updateUI();
				
				rbCapaTeteiraLeve.setSelected(true);
				rbCapaTeteiraLeve.setEnabled(true);
				rbCapaTeteiraPesada.setEnabled(true);
				rbCapaTeteiraInjetada.setEnabled(true);
				rbCapaTeteiraInox.setEnabled(false);				
				lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-leve.png")));
				lbImagemCapaTeteira.updateUI();
				pnCapaTeteira.updateUI();
			}
			rbInsufladorSilicone.setEnabled(false);
		}
		
		// The Speed coletor behaves like the 550ml one for the insuflador and the capa.
		if (e.getSource() == rbColetorSpeed){
			lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-speed.png")));
			lbImagemColetor.updateUI();
			pnColetor.updateUI();
			
			rbInsufladorSilicone.setEnabled(true);
			
			if (rbInsufladorSilicone.isSelected()){
				lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
				lbImagemCapaTeteira.updateUI();
				pnCapaTeteira.updateUI();
			}
		}
		
		// The Ordemax insuflador allows Leve, Pesada and Injetada capas, with Leve selected and
		// Inox locked.
		if (e.getSource() == rbInsufladorOrdemax){
			lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-nacional.png")));
			lbImagemInsuflador.updateUI();
			pnInsuflador.updateUI();
			
			rbCapaTeteiraLeve.setSelected(true);
			rbCapaTeteiraLeve.setEnabled(true);
			rbCapaTeteiraPesada.setEnabled(true);
			rbCapaTeteiraInjetada.setEnabled(true);	
			rbCapaTeteiraInox.setEnabled(false);
			
			lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-leve.png")));
			lbImagemCapaTeteira.updateUI();
			pnCapaTeteira.updateUI();
		}
		
		// The Triangular insuflador allows only the Injetada capa, which is selected.
		if (e.getSource() == rbInsufladorTriangular){
			lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-triangular.png")));
			lbImagemInsuflador.updateUI();
			pnInsuflador.updateUI();
			
			rbCapaTeteiraInjetada.setEnabled(true);
			rbCapaTeteiraInjetada.setSelected(true);			
			rbCapaTeteiraLeve.setEnabled(false);
			rbCapaTeteiraPesada.setEnabled(false);
			rbCapaTeteiraInox.setEnabled(false);
			
			lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-injetada.png")));
			lbImagemCapaTeteira.updateUI();
			pnCapaTeteira.updateUI();			
		}
		
		// The silicone insuflador allows only the Inox capa, which is selected. The transparent
		// image is shown only with the 550ml or Speed coletor; otherwise the capa image is left
		// unchanged.
		if (e.getSource() == rbInsufladorSilicone){
			lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-silicone.png")));
			lbImagemInsuflador.updateUI();
			pnInsuflador.updateUI();
			
			rbCapaTeteiraInox.setEnabled(true);
			rbCapaTeteiraInox.setSelected(true);	
			rbCapaTeteiraLeve.setEnabled(false);
			rbCapaTeteiraPesada.setEnabled(false);
			rbCapaTeteiraInjetada.setEnabled(false);
			
			if (rbColetor550.isSelected() || rbColetorSpeed.isSelected()){
				lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
			}
			
			lbImagemCapaTeteira.updateUI();
			pnCapaTeteira.updateUI();
		}
		
		// The capa handlers below only swap the capa image. Which capas are enabled is decided by
		// the insuflador handlers.
		if (e.getSource() == rbCapaTeteiraLeve){
			lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-leve.png")));
			lbImagemCapaTeteira.updateUI();
			pnCapaTeteira.updateUI();
		}
		
		if (e.getSource() == rbCapaTeteiraPesada){
			lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-pesada.png")));
			lbImagemCapaTeteira.updateUI();
			pnCapaTeteira.updateUI();
		}
		
		if (e.getSource() == rbCapaTeteiraInjetada){
			lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-injetada.png")));
			lbImagemCapaTeteira.updateUI();
			pnCapaTeteira.updateUI();
		}
		
		if (e.getSource() == rbCapaTeteiraInox){
			lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
			lbImagemCapaTeteira.updateUI();
			pnCapaTeteira.updateUI();
		}
		
		// Injetor Sim enables the voltage that matches an electronic pulsador. With the pneumatic
		// pulsador it offers 24V for ME, MECE or SO and 12V otherwise.
		if (e.getSource() == rbInjetorSim){
			if (rbPulsadorEletronico12V.isSelected()){
				rbInjetor12V.setEnabled(true);
				rbInjetor12V.setSelected(true);
			}else if (rbPulsadorEletronico24V.isSelected()){
				rbInjetor24V.setEnabled(true);
				rbInjetor24V.setSelected(true);
			}else{
				Produto medicao = produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5);
				if ((medicao != null) && ((medicao.getCodigo().equals("ME")) || 
						                  (medicao.getCodigo().equals("MECE")) ||
						                  (medicao.getCodigo().equals("SO")))){
					rbInjetor24V.setEnabled(true);
				}else{
					rbInjetor12V.setEnabled(true);
				}
			}
			pnInjetor.add(lbImagemInjetor,"gaptop 30,wrap");
			pnInjetor.updateUI();
		}
		
		// Injetor Não disables both voltages but leaves their selection. Avançar checks
		// rbInjetorSim first, so an empty slot is written.
		if (e.getSource() == rbInjetorNao){
			rbInjetor12V.setEnabled(false);
			rbInjetor24V.setEnabled(false);
			pnInjetor.remove(lbImagemInjetor);
			pnInjetor.updateUI();
		}
		
		// The gancho and coletor de amostra checkboxes only show or hide their images. Avançar
		// reads the checkbox state itself.
		if (e.getSource() == checkGancho){
			if (checkGancho.isSelected()){
				pnGancho.add(lbImagemGancho,"gaptop 30,wrap");
			}else{
				pnGancho.remove(lbImagemGancho);
			}
			pnGancho.updateUI();
		}
		
		if (e.getSource() == checkColetorAmostra){
			if (checkColetorAmostra.isSelected()){
				pnColetorAmostra.add(lbImagemColetorAmostra,"gaptop 30,wrap");
			}else{
				pnColetorAmostra.remove(lbImagemColetorAmostra);
			}
			pnColetorAmostra.updateUI();
		}
		
		// For any hose option, every hose image is removed and the selected ones are added back in
		// radio order. Each main-hose spinner is enabled only while its option is selected.
		if ((e.getSource() == rbMangueiraCurtaVacuo) || 
			(e.getSource() == rbPresilha) ||
			(e.getSource() == rbMangueiraGrossaLeite) || 
			(e.getSource() == rbMangueiraDuplaVacuo) || 
			(e.getSource() == rbMangueiraDuplaVacuoTransparente)){
			
			pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
			pnMangueira.remove(lbImagemPresilha);
			pnMangueira.remove(lbImagemMangueiraGrossaLeite);
			pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
			pnMangueira.remove(lbImagemMangueiraDuplaVacuoTransparente);
			
			if (rbMangueiraCurtaVacuo.isSelected()){
				pnMangueira.add(lbImagemMangueiraCurtaVacuo,"gaptop 30,wrap");
			}
			if (rbPresilha.isSelected()){
				pnMangueira.add(lbImagemPresilha,"gaptop 10,wrap");
			}
			if (rbMangueiraGrossaLeite.isSelected()){
				spQuantMangueiraGrossaLeite.setEnabled(true);
				pnMangueira.add(lbImagemMangueiraGrossaLeite,"gaptop 10,wrap");
			}else{
				spQuantMangueiraGrossaLeite.setEnabled(false);
			}
			if (rbMangueiraDuplaVacuo.isSelected()){
				spQuantMangueiraDuplaVacuo.setEnabled(true);
				pnMangueira.add(lbImagemMangueiraDuplaVacuo,"gaptop 10,wrap");
			}else{
				spQuantMangueiraDuplaVacuo.setEnabled(false);
			}
			if (rbMangueiraDuplaVacuoTransparente.isSelected()){
				spQuantMangueiraDuplaVacuoTransparente.setEnabled(true);
				pnMangueira.add(lbImagemMangueiraDuplaVacuoTransparente,"gaptop 10,wrap");
			}else{
				spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
			}
			
			pnMangueira.updateUI();
		}	
		
		// This runs after the block above, so the transparent image that block may have added is
		// removed again. The two dupla hoses thus exclude each other.
		if (e.getSource() == rbMangueiraDuplaVacuo){
			pnMangueira.remove(lbImagemMangueiraDuplaVacuoTransparente);
			rbMangueiraDuplaVacuoTransparente.setSelected(false);
			spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
		}
		
		if (e.getSource() == rbMangueiraDuplaVacuoTransparente){
			pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
			rbMangueiraDuplaVacuo.setSelected(false);
			spQuantMangueiraDuplaVacuo.setEnabled(false);
		}
		
		// The Fonte options only show or hide the image. Avançar reads rbFonteSim.
		if (e.getSource() == rbFonteSim){
			pnFonte.add(lbImagemFonte,"wrap");
			pnFonte.updateUI();
		}
		
		if (e.getSource() == rbFonteNao){
			pnFonte.remove(lbImagemFonte);
			pnFonte.updateUI();
		}
		
		// Voltar opens step 5 without changing produtosSelecionados, which already ends at step 5
		// while this screen is in use.
		if (e.getSource() == btVoltar){ 
			new Passo5Medicao(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,
					bt_unvacuo,bt_conforto,bt_fim).configurarPasso5Medicao(); //Indo para o Passo 5
		}
		
		// The three navigation buttons are disabled while the popup is open, so the list cannot
		// change under it. Closing the popup enables them again.
		if (e.getSource() == btProdutosJaAdicionados){
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			formarTelaProdutosJaAdicionados();
		}
		
		// Avançar appends the slots for this step to produtosSelecionados in a fixed order, unless
		// a loaded configuration is open. It then opens step 7, or step 9 in automation mode.
		if (e.getSource() == btAvancar){  
			try{
			if (!abriuConfiguracaoAnterior){
				
			Produto medicao = produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4);			
			
			// pegouFiltro is false when the step 1 slot checked here is empty. That slot is
			// quantItensPasso1+11 normally, +15 with Taura, and +3 in automation mode. When false,
			// the hose in the electronic pulsador compositions is set to zero.
			boolean pegouFiltro = true;
			if ((!soAutomacao) && (((!isTauraSelected) && (produtosSelecionados.get(quantItensPasso1+11) == null)) ||
			    ((isTauraSelected) && (produtosSelecionados.get(quantItensPasso1+15) == null)))){
				pegouFiltro = false;
			}else if ((soAutomacao) && (produtosSelecionados.get(quantItensPasso1+3) == null)){
				pegouFiltro = false;
			}
			
			// With Conjunto Completo Não, quantItensPasso6-6 empty slots come first. Then follow
			// gancho, curta, presilha, leite hose, dupla hose and injector, which is the layout
			// that restaurarConfiguracoes reads back.
			if (!rbConjuntoCompletoSim.isSelected()){ //CONJUNTO COMPLETO => NÃO
				 
				//Adicionado os nulls do Pulsador ao Coletor
				for (int i=0;i<quantItensPasso6-6;i++){ produtosSelecionados.add(null); }
				
				//Adicionando o Gancho
				if (checkGancho.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(12)); 
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando a Mangueira Curta do Vácuo
				if (rbMangueiraCurtaVacuo.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(13));
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando a Presilha
				if (rbPresilha.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(14));
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando a Mangueira do Leite
				if (rbMangueiraGrossaLeite.isSelected()){ 
					// The spinner string becomes the hose's meters; for example, "10.0" gives 10.0
					// m on the leite hose at index 15.
					float quant = Float.parseFloat((String) spQuantMangueiraGrossaLeite.getValue());	
					produtosPassoAtual.get(15).setQuantSolicitada(quant);
					produtosSelecionados.add(produtosPassoAtual.get(15));
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando a Mangueira Dupla do Vácuo
				if (rbMangueiraDuplaVacuo.isSelected()){ 
					// The dupla slot holds the opaque hose at index 16 if it is selected, else the
					// transparent one at index 25, else nothing.
					float quant = Float.parseFloat((String) spQuantMangueiraDuplaVacuo.getValue());
					produtosPassoAtual.get(16).setQuantSolicitada(quant);
					produtosSelecionados.add(produtosPassoAtual.get(16));
				}else if (rbMangueiraDuplaVacuoTransparente.isSelected()){
					float quant = Float.parseFloat((String) spQuantMangueiraDuplaVacuoTransparente.getValue());
					produtosPassoAtual.get(25).setQuantSolicitada(quant);
					produtosSelecionados.add(produtosPassoAtual.get(25));
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando Injetor de Ar
				if (rbInjetorSim.isSelected()){					
					// The injector slot takes the 12V, 24V or 220V entry at index 9, 10 or 11.
					if (rbInjetor12V.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(9));
					}else if (rbInjetor24V.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(10));
					}else if (rbInjetor220V.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(11)); 
					}					
				}else{ produtosSelecionados.add(null); }				
				
			}else{ //CONJUNTO COMPLETO => SIM
				
				// This is true only in automation mode with Pulsador Não, which leaves both
				// pulsador slots empty.
				if ((soAutomacao) && ((!soAutomacao) || (!rbPulsadorSim.isSelected()))) {
					//Sem pulsador: posições vazias
					produtosSelecionados.add(null);
					produtosSelecionados.add(null);
				}
				else if (rbPulsadorOrdemax.isSelected()){ //Pulsador Ordemax
					// The pneumatic pulsador fills the first pulsador slot and leaves the second
					// empty.
					produtosSelecionados.add(produtosPassoAtual.get(0));
					produtosSelecionados.add(null);
				}else if (rbPulsadorEletronico12V.isSelected()){ //Pulsador Eletrônico 12V
					
					// The full-quantity choice resizes the 12V entry to every conjunto. For
					// example, 8 conjuntos gives 8 pulsadores, 8 colares and 8*0.3 = 2.4 m of
					// hose.
					if (rbPulsadorEletronico12VQuantInteira.isSelected()){
						produtosPassoAtual.get(1).setQuantSolicitada(quantConjuntos);
						produtosPassoAtual.get(1).getComposicao().get(2).setQuantSolicitada(quantConjuntos);
						produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada((float)((quantConjuntos*0.3)));
						if (!pegouFiltro) produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada(0);
					}
					
					// With a ME, MECE or SO medição the two pulsador slots hold an extra pulsador
					// entry, or nothing, followed by the 12V entry. With no medição, MM or MMCE,
					// they hold the 12V entry followed by nothing.
					if ((medicao != null) && ((medicao.getCodigo().equals("ME")) || 
		                      				  (medicao.getCodigo().equals("MECE")) ||
		                      				  (medicao.getCodigo().equals("SO")))){
						
						// quantMedicao is the quantity of the medição entry. It is compared with
						// quantConjuntos to decide whether extra pulsadores are needed.
						float quantMedicao = medicao.getQuantSolicitada();
						Produto pulsador = null;						
						
						// When the medição covers every conjunto, no extra pulsador is made. For
						// an ME with a positive composition index 3, MECE or SO, the 12V entry
						// takes over the code, texts and unit price of the eletroválvula at index
						// 17, while keeping its own quantity and composition.
						if (quantMedicao == quantConjuntos){ //Pulsadores == Quantidades de Conjuntos
							
							if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(3).getQuantSolicitada() > 0)
							     || (medicao.getCodigo().equals("MECE")) || 
							        (medicao.getCodigo().equals("SO"))){
								produtosPassoAtual.get(1).setCodigo(produtosPassoAtual.get(17).getCodigo());
								produtosPassoAtual.get(1).setDescricao(produtosPassoAtual.get(17).getDescricao());
								produtosPassoAtual.get(1).setNomeOficial(produtosPassoAtual.get(17).getNomeOficial());
								produtosPassoAtual.get(1).setValorUnitario(produtosPassoAtual.get(17).getValorUnitario());
							}
						}
						else{
							// comp is a one-level copy of the 12V composition: each part is a new
							// Produto, so the extra pulsador's quantities change without touching
							// the 12V entry's composition.
							List<Produto> comp = new ArrayList<>();
							
							float quantEletroV = quantMedicao;
							// With the full quantity, the conjuntos the medição does not cover go
							// to an extra pulsador. For example, 8 conjuntos and a medição of 5
							// give an extra pulsador of 3, with 3 colares and 0.9 m of hose, while
							// the 12V entry keeps 5 with 1.5 m.
							if (!rbPulsadorEletronico12VQuantMeia.isSelected()){
								quantEletroV = quantMedicao;
								float quantPulsadoresAdicionais = quantConjuntos-quantMedicao;
								
								for (int i=0;i<produtosPassoAtual.get(1).getComposicao().size();i++){
									Produto p = produtosPassoAtual.get(1).getComposicao().get(i);
									Produto pNew = new Produto(p.getCodigo(),p.getDescricao(),p.getNomeOficial(),
															   p.getValorUnitario(),p.getQuantSolicitada(),p.getUNMedida(),
															   p.getComposicao(),p.getImagem());
									comp.add(pNew);
								}
								
								comp.get(2).setQuantSolicitada(quantPulsadoresAdicionais);
						    	comp.get(3).setQuantSolicitada(((float)((quantPulsadoresAdicionais*0.3))));
						    	
						    	if (!pegouFiltro) comp.get(3).setQuantSolicitada(0);
								
								// The extra pulsador copies the 12V entry's code, texts, price,
								// unit and image, and uses comp as its composition. Its quantity
								// is then set to the uncovered conjuntos.
								pulsador = new Produto(produtosPassoAtual.get(1).getCodigo(),
										                    produtosPassoAtual.get(1).getDescricao(),
										                    produtosPassoAtual.get(1).getNomeOficial(),	       
										                    produtosPassoAtual.get(1).getValorUnitario(),
										                    produtosPassoAtual.get(1).getQuantSolicitada(),
										                    produtosPassoAtual.get(1).getUNMedida(),comp,	      
										                    produtosPassoAtual.get(1).getImagem());
								pulsador.setQuantSolicitada(quantPulsadoresAdicionais);
								pulsador.getComposicao().get(2).setQuantSolicitada(quantPulsadoresAdicionais);
								pulsador.getComposicao().get(3).setQuantSolicitada(((float)((quantPulsadoresAdicionais*0.3))));
								
								if (!pegouFiltro) pulsador.getComposicao().get(3).setQuantSolicitada(0);							
							}else{
								// With the half quantity, the 12V entry gets the conjuntos halved
								// and rounded, for example 4 of 8, whatever the medição quantity.
								// No extra pulsador is made.
								quantEletroV = Math.round((float)quantConjuntos/2);
							}
							
							// The 12V entry and its colar and hose are resized to quantEletroV;
							// for example, 5 gives 5 colares and 1.5 m of hose.
							produtosPassoAtual.get(1).setQuantSolicitada(quantEletroV);
							produtosPassoAtual.get(1).getComposicao().get(2).setQuantSolicitada(quantEletroV);
							produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada((float)((quantEletroV*0.3)));
							
							if (!pegouFiltro) produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada(0);
							
							// For an ME with a positive composition index 3, MECE or SO, the 12V
							// entry takes on the eletroválvula's identity, as when the quantities
							// match.
							if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(3).getQuantSolicitada() > 0)
							     || (medicao.getCodigo().equals("MECE")) ||
							        (medicao.getCodigo().equals("SO"))){
								produtosPassoAtual.get(1).setCodigo(produtosPassoAtual.get(17).getCodigo());
								produtosPassoAtual.get(1).setDescricao(produtosPassoAtual.get(17).getDescricao());
								produtosPassoAtual.get(1).setNomeOficial(produtosPassoAtual.get(17).getNomeOficial());
								produtosPassoAtual.get(1).setValorUnitario(produtosPassoAtual.get(17).getValorUnitario());
							}else if (medicao.getCodigo().equals("ME") &&
								(medicao.getComposicao().get(12).getQuantSolicitada() > 0) &&
								(pulsador != null)){										
								// Otherwise an ME with a positive composition index 12 merges the
								// extra pulsador back into the 12V entry. For example, 5 + 3 gives
								// 8 units and 2.4 m of hose, and the first slot stays empty.
								float quantSoma = quantEletroV+pulsador.getQuantSolicitada();				
							
								produtosPassoAtual.get(1).setQuantSolicitada(quantSoma);
								produtosPassoAtual.get(1).getComposicao().get(2).setQuantSolicitada(quantSoma);
								produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada((float)((quantSoma*0.3)));
								
								pulsador = null;
							}							
						}
						// This slot holds the extra pulsador, or null when there is none, so the
						// 12V entry always lands in the second pulsador slot for these medições.
						produtosSelecionados.add(pulsador);
					}
					// The 12V entry goes in here, before the empty slot added for no medição, MM
					// or MMCE, so that case also fills two slots.
					produtosSelecionados.add(produtosPassoAtual.get(1));	
					if ((medicao == null) || ((medicao.getCodigo().equals("MM")) ||
		 		                              (medicao.getCodigo().equals("MMCE")))){
						produtosSelecionados.add(null);
					}
				}else if (rbPulsadorEletronico24V.isSelected()){ //Pulsador Eletrônico 24V
					
					// The 24V branch repeats the 12V rules on the entry at index 2, with the same
					// composition indexes and the same eletroválvula takeover and merge.
					if (rbPulsadorEletronico24VQuantInteira.isSelected()){
						produtosPassoAtual.get(2).setQuantSolicitada(quantConjuntos);
						produtosPassoAtual.get(2).getComposicao().get(2).setQuantSolicitada(quantConjuntos);
						produtosPassoAtual.get(2).getComposicao().get(3).setQuantSolicitada((float)((quantConjuntos*0.3)));
						if (!pegouFiltro) produtosPassoAtual.get(2).getComposicao().get(3).setQuantSolicitada(0);
					}
					
					if ((medicao != null) && ((medicao.getCodigo().equals("ME")) || 
		                      				  (medicao.getCodigo().equals("MECE")) ||
		                      				  (medicao.getCodigo().equals("SO")))){
						
						float quantMedicao = medicao.getQuantSolicitada();
						Produto pulsador = null;							
						
						if (quantMedicao == quantConjuntos){ //Pulsadores == Quantidades de Conjuntos
							
							if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(3).getQuantSolicitada() > 0)
								 || (medicao.getCodigo().equals("MECE")) ||
							   (medicao.getCodigo().equals("SO"))){
								produtosPassoAtual.get(2).setCodigo(produtosPassoAtual.get(17).getCodigo());
								produtosPassoAtual.get(2).setDescricao(produtosPassoAtual.get(17).getDescricao());
								produtosPassoAtual.get(2).setNomeOficial(produtosPassoAtual.get(17).getNomeOficial());
								produtosPassoAtual.get(2).setValorUnitario(produtosPassoAtual.get(17).getValorUnitario());
							}
						}
						else{
							List<Produto> comp = new ArrayList<>();
							
							float quantEletroV = quantMedicao;
							if (!rbPulsadorEletronico24VQuantMeia.isSelected()){
								quantEletroV = quantMedicao;
								float quantPulsadoresAdicionais = quantConjuntos-quantMedicao;
								
								for (int i=0;i<produtosPassoAtual.get(2).getComposicao().size();i++){
									Produto p = produtosPassoAtual.get(2).getComposicao().get(i);
									Produto pNew = new Produto(p.getCodigo(),p.getDescricao(),p.getNomeOficial(),
															   p.getValorUnitario(),p.getQuantSolicitada(),p.getUNMedida(),
															   p.getComposicao(),p.getImagem());
									comp.add(pNew);
								}
								
								comp.get(2).setQuantSolicitada(quantPulsadoresAdicionais);
						    	comp.get(3).setQuantSolicitada(((float)((quantPulsadoresAdicionais*0.3))));
						    	
						    	if (!pegouFiltro) comp.get(3).setQuantSolicitada(0);
								
								pulsador = new Produto(produtosPassoAtual.get(2).getCodigo(),
										                    produtosPassoAtual.get(2).getDescricao(),
										                    produtosPassoAtual.get(2).getNomeOficial(),	       
										                    produtosPassoAtual.get(2).getValorUnitario(),
										                    produtosPassoAtual.get(2).getQuantSolicitada(),
										                    produtosPassoAtual.get(2).getUNMedida(),comp,	      
										                    produtosPassoAtual.get(2).getImagem());
								// Only the total is set on the 24V extra pulsador. Its colar and
								// hose were already sized on comp, so it ends up like the 12V
								// extra pulsador.
								pulsador.setQuantSolicitada(quantPulsadoresAdicionais);
							}else{
								quantEletroV = Math.round((float)quantConjuntos/2);
							}
							
							produtosPassoAtual.get(2).setQuantSolicitada(quantEletroV);
							produtosPassoAtual.get(2).getComposicao().get(2).setQuantSolicitada(quantEletroV);
							produtosPassoAtual.get(2).getComposicao().get(3).setQuantSolicitada((float)((quantEletroV*0.3)));
							
							if (!pegouFiltro) produtosPassoAtual.get(2).getComposicao().get(3).setQuantSolicitada(0);					
						
							if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(3).getQuantSolicitada() > 0)
							     || (medicao.getCodigo().equals("MECE")) ||
							        (medicao.getCodigo().equals("SO"))){
								produtosPassoAtual.get(2).setCodigo(produtosPassoAtual.get(17).getCodigo());
								produtosPassoAtual.get(2).setDescricao(produtosPassoAtual.get(17).getDescricao());
								produtosPassoAtual.get(2).setNomeOficial(produtosPassoAtual.get(17).getNomeOficial());
								produtosPassoAtual.get(2).setValorUnitario(produtosPassoAtual.get(17).getValorUnitario());
							}else if (medicao.getCodigo().equals("ME") &&
									(medicao.getComposicao().get(12).getQuantSolicitada() > 0) &&
									(pulsador != null)){										
								float quantSoma = quantEletroV+pulsador.getQuantSolicitada();				
							
								produtosPassoAtual.get(2).setQuantSolicitada(quantSoma);
								produtosPassoAtual.get(2).getComposicao().get(2).setQuantSolicitada(quantSoma);
								produtosPassoAtual.get(2).getComposicao().get(3).setQuantSolicitada((float)((quantSoma*0.3)));
								
								pulsador = null;
							}				
						}
						produtosSelecionados.add(pulsador);
					}
					produtosSelecionados.add(produtosPassoAtual.get(2));	
					if ((medicao == null) || ((medicao.getCodigo().equals("MM")) ||
                                              (medicao.getCodigo().equals("MMCE")))){
						produtosSelecionados.add(null);
					}
				}
				
				// Outside automation mode, the coletor, insuflador, capa, gancho and coletor de
				// amostra slots follow the pulsador slots, in that order.
				if (!soAutomacao){
					
				//Adicionando o Coletor
				if (rbColetor550.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(3));
				}else if (rbColetorBarrica.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(4));
				}else if (rbColetorSpeed.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(27));
				}
				
				//Adicionando o Insuflador
				if (rbInsufladorOrdemax.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(5));
				}else if (rbInsufladorTriangular.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(22));
				}else if (rbInsufladorSilicone.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(6)); }
				
				//Adicionando Capa de Teteira
				if (rbCapaTeteiraLeve.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(7)); 
				}else if (rbCapaTeteiraPesada.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(8)); 
				}else if (rbCapaTeteiraInjetada.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(23));
				}else if (rbCapaTeteiraInox.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(24));				
				}				
				
				//Adicionando o Gancho
				if (checkGancho.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(12)); 
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando o Coletor de Amostra
				if (checkColetorAmostra.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(26));
				}else{ produtosSelecionados.add(null); }
				
				}
				
				//Adicionando a Mangueira Curta do Vácuo
				if (rbMangueiraCurtaVacuo.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(13));
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando a Presilha
				if (rbPresilha.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(14));
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando a Mangueira do Leite
				if (rbMangueiraGrossaLeite.isSelected()){ 
					float quant = Float.parseFloat((String) spQuantMangueiraGrossaLeite.getValue());	
					produtosPassoAtual.get(15).setQuantSolicitada(quant);
					produtosSelecionados.add(produtosPassoAtual.get(15));
				}else{ produtosSelecionados.add(null); }
				
				//Adicionando a Mangueira Dupla do Vácuo
				if (rbMangueiraDuplaVacuo.isSelected()){ 
					float quant = Float.parseFloat((String) spQuantMangueiraDuplaVacuo.getValue());
					produtosPassoAtual.get(16).setQuantSolicitada(quant);
					produtosSelecionados.add(produtosPassoAtual.get(16));
				}else if (rbMangueiraDuplaVacuoTransparente.isSelected()){
					float quant = Float.parseFloat((String) spQuantMangueiraDuplaVacuoTransparente.getValue());
					produtosPassoAtual.get(25).setQuantSolicitada(quant);
					produtosSelecionados.add(produtosPassoAtual.get(25));
				}else{ produtosSelecionados.add(null); }
				
				if (!soAutomacao){
				
				// With no medição, MM or MMCE and the pneumatic pulsador, the fonte and suporte of
				// the 12V and 24V injectors are raised from 0 to 1. They sit at composition
				// indexes 1 and 2 when the colar tomada is at index 0.
				if (((medicao == null) || ((medicao.getCodigo().equals("MM")) ||
                        				   (medicao.getCodigo().equals("MMCE")))) &&
						(rbPulsadorOrdemax.isSelected())){
					produtosPassoAtual.get(9).getComposicao().get(1).setQuantSolicitada(1);
					produtosPassoAtual.get(9).getComposicao().get(2).setQuantSolicitada(1);
					produtosPassoAtual.get(10).getComposicao().get(1).setQuantSolicitada(1);
					produtosPassoAtual.get(10).getComposicao().get(2).setQuantSolicitada(1);
				}
				
				//Adicionando Injetor de Ar
				if (rbInjetorSim.isSelected()){					
					// Unlike the Não branch, this one has no 220V choice. The injector slot gets
					// the 12V or 24V entry.
					if (rbInjetor12V.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(9));
					}else if (rbInjetor24V.isSelected()){ produtosSelecionados.add(produtosPassoAtual.get(10));
					}					
				}else{ produtosSelecionados.add(null); }
				
				}
				
				// In automation mode one fonte slot ends the layout, in place of the injector.
				if (soAutomacao){
					if (rbFonteSim.isSelected()){
						
						// A ME, MECE or SO medição always takes the 24V 10A fonte at index 21,
						// whatever the pulsador. Otherwise the pulsador voltage and the 8-conjunto
						// limit choose among indexes 18 to 21; for example, 12V with 5 conjuntos
						// takes the 12V 6A fonte at index 18.
						if ((medicao != null) && (medicao.getCodigo().equals("ME") || 
							(medicao.getCodigo().equals("MECE")) ||
							(medicao.getCodigo().equals("SO")))){
							produtosSelecionados.add(produtosPassoAtual.get(21)); //Fonte 24V 10A
						}
						else if (rbPulsadorSim.isSelected()){					
							if (rbPulsadorEletronico12V.isSelected()){
								if (quantConjuntos < 8){
									produtosSelecionados.add(produtosPassoAtual.get(18)); //Fonte 12V 6A
								}else{
									produtosSelecionados.add(produtosPassoAtual.get(19)); //Fonte 12V 10A
								}
							}else if (rbPulsadorEletronico24V.isSelected()){
								if (quantConjuntos < 8){
									produtosSelecionados.add(produtosPassoAtual.get(20)); //Fonte 24V 6A
								}else{
									produtosSelecionados.add(produtosPassoAtual.get(21)); //Fonte 24V 10A
								}
							}else{
								produtosSelecionados.add(null);
							}
						}else{
							produtosSelecionados.add(null);
						}
						
					}else{
						produtosSelecionados.add(null);
					}
				}
				
			} //Fim => CONJUNTO COMPLETO => SIM
			
			} //Fim => Não abriu configuração anterior
			
			// The next step depends on the mode. Automation mode skips the vacuum and comfort
			// steps and goes straight to step 9.
			if (!soAutomacao) new Passo7UnidadeVacuo(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,
					bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso7UnidadeVacuo();
			else new Passo9Finalizar(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,
					bt_unvacuo,bt_conforto,bt_fim).configurarPasso9Finalizar();		
			
			}
			catch(Exception e2){
				e2.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao adicionar os produtos selecionados; "+
					e2.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
			
			// Restoring, which also drops them, runs when step 6 entries were appended before the
			// failure, so the next Avançar starts again from step 5's end.
			if ((!abriuConfiguracaoAnterior) && (produtosSelecionados.size() >
					quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5)){
				restaurarConfiguracoes();
			}
			
			}}
		}
		
			//=========== Restaurar Configurações Anteriores ========//
		
			private void restaurarConfiguracoes(){			
			// Fills the controls from the step 6 slots of produtosSelecionados, walking pos
			// through them in the order Avançar wrote them. Product codes are compared against the
			// rebuilt catalog to pick each option. Afterwards it either locks a loaded
			// configuration or removes the slots.
			try{					
			// pos starts at the first slot of step 6, right after the entries of steps 1 to 5.
			int pos = quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5;	
			
			// The medição is read from the first slot of step 5. That index does not depend on the
			// list's length, so it is valid while the step 6 slots are still present.
			Produto medicao = produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4);
			
			// Two empty pulsador slots mean Conjunto Completo was Não. In automation mode they
			// mean Pulsador was Não.
			if ((produtosSelecionados.get(pos) == null) && (produtosSelecionados.get(pos+1) == null)){ //CONJUNTO COMPLETO => NÃO
				
				// In automation mode the Conjunto Completo panel is not on screen, so only the
				// pulsador side is restored.
				if (!soAutomacao) rbConjuntoCompletoNao.setSelected(true);
				
				lbTituloPulsador.setEnabled(false);
				rbPulsadorOrdemax.setEnabled(false);
				rbPulsadorEletronico12V.setEnabled(false);
				rbPulsadorEletronico24V.setEnabled(false);
				pnPulsador.remove(lbImagemPulsador);
				
				// For ME, MECE or SO the full-quantity 24V pulsador is selected, though disabled.
				// This matches the choice montarTelaPasso6 makes for that medição.
				if ((medicao != null) && (medicao.getCodigo().equals("ME") || 
					(medicao.getCodigo().equals("MECE")) ||
					(medicao.getCodigo().equals("SO")))){					
					rbPulsadorEletronico24V.setSelected(true);
					rbPulsadorEletronico24VQuantInteira.setSelected(true);					
				}
				
				lbTituloColetor.setEnabled(false);
				rbColetor550.setEnabled(false);
				rbColetorBarrica.setEnabled(false);
				rbColetorSpeed.setEnabled(false);
				pnColetor.remove(lbImagemColetor);
				
				lbTituloInsuflador.setEnabled(false);
				rbInsufladorOrdemax.setEnabled(false);
				rbInsufladorTriangular.setEnabled(false);
				rbInsufladorSilicone.setEnabled(false);
				pnInsuflador.remove(lbImagemInsuflador);
				
				// Outside automation mode pos skips the quantItensPasso6-6 empty slots and lands
				// on the gancho slot. In automation mode it skips quantItensPasso6-5 and lands on
				// the curta hose.
				if (!soAutomacao) pos+=quantItensPasso6-6;
				
				if (soAutomacao){
					pos+=quantItensPasso6-5;
					// In automation mode the pulsador title stays enabled and Não is selected,
					// because here the empty slots came from Pulsador Não.
					lbTituloPulsador.setEnabled(true);
					rbPulsadorNao.setSelected(true);
				}
				
				//Gancho
				if (!soAutomacao){					
					// A non-empty gancho slot checks the box and shows the image. An empty one
					// unchecks it, and for MMCE, MECE or SO also locks it.
					if (produtosSelecionados.get(pos) != null){ 
						checkGancho.setSelected(true);
						pnGancho.add(lbImagemGancho,"gaptop 30,wrap");
						pnGancho.updateUI();
					}else{ 
						checkGancho.setSelected(false);
						
						if ((medicao != null) && ((medicao.getCodigo().equals("MMCE")) || 
                                   				  (medicao.getCodigo().equals("MECE")) ||
                                   				  (medicao.getCodigo().equals("SO")))){
								checkGancho.setEnabled(false);
						}
						
						pnGancho.remove(lbImagemGancho);
						pnGancho.updateUI();
					}				
					pos++;
				}
				
				//Mangueira Curta do Vácuo
				pnMangueira.remove(lbImagemPresilha);
				// Every hose image is removed first, then each non-empty slot adds its image back,
				// so the images follow the slot order.
				pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
				pnMangueira.remove(lbImagemMangueiraGrossaLeite);
				pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
				pnMangueira.remove(lbImagemMangueiraDuplaVacuoTransparente);
				
				if (produtosSelecionados.get(pos) != null){ 
					rbMangueiraCurtaVacuo.setSelected(true);
					pnMangueira.add(lbImagemMangueiraCurtaVacuo,"gaptop 30,wrap");
					pnMangueira.updateUI();
				}else{ 
					// An empty curta or presilha slot also disables its option, as the Não handler
					// does.
					rbMangueiraCurtaVacuo.setEnabled(false);
					rbMangueiraCurtaVacuo.setSelected(false);
				}				
				pos++;
				
				//Presilha
				if (produtosSelecionados.get(pos) != null){ 
					rbPresilha.setSelected(true);
					pnMangueira.add(lbImagemPresilha,"gaptop 30,wrap");
					pnMangueira.updateUI();
				}else{ 
					rbPresilha.setEnabled(false);
					rbPresilha.setSelected(false);
				}				
				pos++;
				
				//Mangueira Grossa do Leite
				if (produtosSelecionados.get(pos) != null){ 
					// The saved meters are turned back into spinner text. For example, 10.0f
					// becomes "10.0", which is one of the list entries.
					rbMangueiraGrossaLeite.setSelected(true);
					spQuantMangueiraGrossaLeite.setValue(produtosSelecionados.get(pos).getQuantSolicitada()+"");
					pnMangueira.add(lbImagemMangueiraGrossaLeite,"gaptop 10,wrap");
					pnMangueira.updateUI();
				}else{ 
					rbMangueiraGrossaLeite.setSelected(false);
					spQuantMangueiraGrossaLeite.setEnabled(false);
				}				
				pos++;
				
				//Mangueiras Duplas do Vácuo
				if (produtosSelecionados.get(pos) != null){
					// The dupla slot holds either the opaque or the transparent hose. Its code
					// compared with indexes 16 and 25 of the rebuilt catalog picks the option to
					// select.
					if (produtosPassoAtual.get(16).getCodigo().equals(produtosSelecionados.get(pos).getCodigo())){ 
						rbMangueiraDuplaVacuo.setSelected(true);
						spQuantMangueiraDuplaVacuo.setValue(produtosSelecionados.get(pos).getQuantSolicitada()+"");
						spQuantMangueiraDuplaVacuo.setEnabled(true);
						pnMangueira.add(lbImagemMangueiraDuplaVacuo,"gaptop 10,wrap");
						
						rbMangueiraDuplaVacuoTransparente.setSelected(false);
						spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
					}else if (produtosPassoAtual.get(25).getCodigo().equals(produtosSelecionados.get(pos).getCodigo())){
						rbMangueiraDuplaVacuoTransparente.setSelected(true);
						spQuantMangueiraDuplaVacuoTransparente.setValue(produtosSelecionados.get(pos).getQuantSolicitada()+"");
						spQuantMangueiraDuplaVacuoTransparente.setEnabled(true);
						pnMangueira.add(lbImagemMangueiraDuplaVacuoTransparente,"gaptop 10,wrap");
						
						rbMangueiraDuplaVacuo.setSelected(false);
						spQuantMangueiraDuplaVacuo.setEnabled(false);
					}
					
					pnMangueira.updateUI();
				}else{ 
					rbMangueiraDuplaVacuo.setSelected(false);
					spQuantMangueiraDuplaVacuo.setEnabled(false);
					
					rbMangueiraDuplaVacuoTransparente.setSelected(false);
					spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
				}
				pos++;
				
				//Injetor de Ar
				if (!soAutomacao){
					// An empty injector slot selects Não and hides the image. Otherwise the stored
					// code selects 12V or 24V, and the other voltage is locked when the pulsador
					// requires it.
					if (produtosSelecionados.get(pos) == null){
						rbInjetor12V.setEnabled(false);
						rbInjetor24V.setEnabled(false);
						
						rbInjetorNao.setSelected(true);
						pnInjetor.remove(lbImagemInjetor);					
					}else{ 
						rbInjetorSim.setSelected(true);					
						
						if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())){ //Injetor 12V
							rbInjetor12V.setSelected(true);
							if (rbPulsadorEletronico12V.isSelected()) rbInjetor24V.setEnabled(false);
						}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(10).getCodigo())){ //Injetor 24V
							rbInjetor24V.setSelected(true);
							// A 24V injector with a ME, MECE or SO medição and the 24V pulsador
							// locks the 12V injector.
							if ((medicao != null) && (medicao.getCodigo().equals("ME") || 
								    					(medicao.getCodigo().equals("MECE")) ||
								                        (medicao.getCodigo().equals("SO"))) && 
								        		rbPulsadorEletronico24V.isSelected())
								rbInjetor12V.setEnabled(false);
						}						
					}				
					pos++;
				}
				
				//Capa de Teteira				
				lbTituloCapaTeteira.setEnabled(false);
				// With Conjunto Completo Não the capa and coletor de amostra stay disabled with
				// their images hidden, because this layout has no slots for them.
				rbCapaTeteiraLeve.setEnabled(false);
				rbCapaTeteiraPesada.setEnabled(false);
				rbCapaTeteiraInjetada.setEnabled(false);
				rbCapaTeteiraInox.setEnabled(false);
				pnCapaTeteira.remove(lbImagemCapaTeteira);
								
				lbTituloColetorAmostra.setEnabled(false);
				checkColetorAmostra.setEnabled(false);
				pnColetorAmostra.remove(lbImagemColetorAmostra);

				//Fonte				
				if ((soAutomacao) && (produtosSelecionados.get(pos) == null)){
					// In automation mode pos now points at the fonte slot. An empty slot selects
					// Não; with MMCE, MECE or SO the fonte choice stays open.
					rbFonteNao.setSelected(true);
					pnFonte.remove(lbImagemFonte);
					if ((medicao != null) && ((medicao.getCodigo().equals("MMCE")) || 
											  (medicao.getCodigo().equals("MECE")) ||
						 					  (medicao.getCodigo().equals("SO")))){
						rbFonteSim.setEnabled(true);
						rbFonteNao.setEnabled(true);
					}
				}else if ((soAutomacao) && (produtosSelecionados.get(pos) != null)){
					rbFonteSim.setSelected(true);
					rbFonteSim.setEnabled(true);
					rbFonteNao.setEnabled(true);
					pnFonte.add(lbImagemFonte,"wrap");
				}			
				
			}else{ //CONJUNTO COMPLETO => SIM
				
				//Pulsadores
				float quantPulsadores = 0;
				// The two pulsador quantities are summed below to tell the full choice from the
				// half one.
				float quantEletrovalvulas = 0;				
				
				// A non-empty first slot is the pulsador itself, possibly followed by the
				// electronic entry. An empty first slot means the entry is in the second slot, so
				// pos moves to it.
				if (produtosSelecionados.get(pos) != null){
					quantPulsadores = produtosSelecionados.get(pos).getQuantSolicitada();
					if (produtosSelecionados.get(pos+1) != null) 
						quantEletrovalvulas = produtosSelecionados.get(pos+1).getQuantSolicitada();
				}else{
					// For example, a medição of 5 covering all 8 conjuntos leaves the first slot
					// empty, and 5 is read from the second.
					pos++;
					quantEletrovalvulas = produtosSelecionados.get(pos).getQuantSolicitada();
				}
				
				// The stored code picks the type. An entry carrying the eletroválvula code from
				// index 17 is restored as the 24V pulsador.
				if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())){
					rbPulsadorOrdemax.setSelected(true);
					lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-ordemax.png")));
					lbImagemPulsador.updateUI();
					pnPulsador.updateUI();					
				}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())){
					rbPulsadorEletronico12V.setSelected(true);
					rbPulsadorEletronico12V.setEnabled(true);
					rbPulsadorEletronico12VQuantMeia.setEnabled(true);
					rbPulsadorEletronico12VQuantInteira.setEnabled(true);
					
					// A total different from quantConjuntos means the half choice. For example,
					// with 8 conjuntos, a 12V entry of 4 gives half, and 3 + 5 gives full.
					if ((quantPulsadores+quantEletrovalvulas) != quantConjuntos) 
						rbPulsadorEletronico12VQuantMeia.setSelected(true);
					else 
						rbPulsadorEletronico12VQuantInteira.setSelected(true);
					
					lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
					lbImagemPulsador.updateUI();
					pnPulsador.updateUI();					
				}else if ((produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) ||
						  (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(17).getCodigo()))){
					// The 24V restore follows the 12V one; the eletroválvula code counts as 24V as
					// well.
					rbPulsadorEletronico24V.setSelected(true);
					rbPulsadorEletronico24VQuantMeia.setEnabled(true);
					rbPulsadorEletronico24VQuantInteira.setEnabled(true);					
					
					if ((quantPulsadores+quantEletrovalvulas) != quantConjuntos) 
						rbPulsadorEletronico24VQuantMeia.setSelected(true);
					else 
						rbPulsadorEletronico24VQuantInteira.setSelected(true);
					
					lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
					lbImagemPulsador.updateUI();
					pnPulsador.updateUI();
				}
				
				// A ME, MECE or SO medição locks the 12V injector. An ME with a positive
				// composition index 3, MECE or SO also locks the 12V pulsador and the 24V half
				// option.
				if ((medicao != null) && (medicao.getCodigo().equals("ME") || 
					(medicao.getCodigo().equals("MECE")) ||
                    (medicao.getCodigo().equals("SO")))){
					if ((medicao.getCodigo().equals("ME")) && (medicao.getComposicao().get(3).getQuantSolicitada() > 0)
						|| (medicao.getCodigo().equals("MECE")) || 
						   (medicao.getCodigo().equals("SO"))){
						rbPulsadorEletronico12V.setEnabled(false);
						rbPulsadorEletronico12VQuantMeia.setEnabled(false);
						rbPulsadorEletronico12VQuantInteira.setEnabled(false);
						
						rbPulsadorEletronico24VQuantMeia.setEnabled(false);
					}
					
					rbInjetor12V.setEnabled(false);
				}				
				// If pos still sits on the first pulsador slot it skips the second; the next step
				// then passes the pulsador slots, so pos always lands two slots in.
				if (pos == quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5) pos++;				
				pos++;
				
				//Coletor
				if (!soAutomacao){					
					// The coletor slot is matched against indexes 3, 4 and 27. Barrica also locks
					// the silicone insuflador, as the Barrica handler does.
					if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(3).getCodigo())){
						rbColetor550.setSelected(true);
						lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-550.png")));
						lbImagemColetor.updateUI();
						pnColetor.updateUI();
					}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(4).getCodigo())){
						rbColetorBarrica.setSelected(true);
						lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-barrica.png")));
						lbImagemColetor.updateUI();
						pnColetor.updateUI();					
						rbInsufladorSilicone.setEnabled(false);
					}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(27).getCodigo())){
						rbColetorSpeed.setSelected(true);
						lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-speed.png")));
						lbImagemColetor.updateUI();
						pnColetor.updateUI();
					}				
					// With the step 6 slots still in the list, size minus both step counts is the
					// medição slot. An empty or ME medição disables Barrica.
					if ((produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5-quantItensPasso6) == null) || //Não há Medição de Leite colocada.
							(produtosSelecionados.get(produtosSelecionados.size()-quantItensPasso5-quantItensPasso6).getCodigo().equals("ME"))){
						rbColetorBarrica.setEnabled(false);
					}				
					pos++;
					
					//Insuflador
					if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(5).getCodigo())){
						// The insuflador slot is matched against indexes 5, 22 and 6, and each
						// match locks the capas that insuflador does not allow.
						rbInsufladorOrdemax.setSelected(true);
						lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-nacional.png")));
						lbImagemInsuflador.updateUI();
						pnInsuflador.updateUI();					
						rbCapaTeteiraInox.setEnabled(false);					
					}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(22).getCodigo())){
						rbInsufladorTriangular.setSelected(true);
						lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-triangular.png")));
						lbImagemInsuflador.updateUI();
						pnInsuflador.updateUI();
						rbCapaTeteiraLeve.setEnabled(false);
						rbCapaTeteiraPesada.setEnabled(false);						
						rbCapaTeteiraInox.setEnabled(false);						
					}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(6).getCodigo())){
						rbInsufladorSilicone.setSelected(true);
						lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-silicone.png")));
						lbImagemInsuflador.updateUI();
						pnInsuflador.updateUI();					
						rbCapaTeteiraLeve.setEnabled(false);
						rbCapaTeteiraPesada.setEnabled(false);
						rbCapaTeteiraInjetada.setEnabled(false);
					}
					pos++;
					
					//Capa de Teteira
					if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(7).getCodigo())){
						// The capa slot is matched against indexes 7, 8, 23 and 24, and only the
						// image and selection are restored here.
						rbCapaTeteiraLeve.setSelected(true);
						lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-leve.png")));
						lbImagemCapaTeteira.updateUI();
						pnCapaTeteira.updateUI();
					}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(8).getCodigo())){
						rbCapaTeteiraPesada.setSelected(true);
						lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-pesada.png")));
						lbImagemCapaTeteira.updateUI();
						pnCapaTeteira.updateUI();
					}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(23).getCodigo())){
						rbCapaTeteiraInjetada.setSelected(true);
						lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-injetada.png")));
						lbImagemCapaTeteira.updateUI();
						pnCapaTeteira.updateUI();
					}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(24).getCodigo())){
						rbCapaTeteiraInox.setSelected(true);
						lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
						lbImagemCapaTeteira.updateUI();
						pnCapaTeteira.updateUI();
					}
					pos++;
					
					//Gancho
					if (produtosSelecionados.get(pos) != null){ 
						// The gancho and coletor de amostra slots restore their checkboxes and
						// images. MMCE, MECE or SO keep an unchecked gancho locked.
						checkGancho.setSelected(true);
						pnGancho.add(lbImagemGancho,"gaptop 30,wrap");
						pnGancho.updateUI();
					}else{ 
						checkGancho.setSelected(false);
						if ((medicao != null) && ((medicao.getCodigo().equals("MMCE")) || 
															  (medicao.getCodigo().equals("MECE")) ||
															  (medicao.getCodigo().equals("SO")))){
							checkGancho.setEnabled(false);
						}				
						pnGancho.remove(lbImagemGancho);
						pnGancho.updateUI();
					}				
					pos++;
					
					//Coletor de Amostra
					if (produtosSelecionados.get(pos) != null){ 
						checkColetorAmostra.setSelected(true);
						pnColetorAmostra.add(lbImagemColetorAmostra,"gaptop 30,wrap");
						pnColetorAmostra.updateUI();
					}else{ 
						checkColetorAmostra.setSelected(false);
						pnColetorAmostra.remove(lbImagemColetorAmostra);
						pnColetorAmostra.updateUI();
					}				
					pos++;
				}				
				
				//Mangueiras
				pnMangueira.remove(lbImagemPresilha);
				// From here on, the hose slots are read the same way in both modes.
				pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
				pnMangueira.remove(lbImagemMangueiraGrossaLeite);
				pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
				pnMangueira.remove(lbImagemMangueiraDuplaVacuoTransparente);
				
				// Curta and presilha are only checked or unchecked here. Unlike in the Não layout,
				// an empty slot leaves them enabled.
				if (produtosSelecionados.get(pos) != null){ 
					rbMangueiraCurtaVacuo.setSelected(true);
					pnMangueira.add(lbImagemMangueiraCurtaVacuo,"gaptop 30,wrap");
					pnMangueira.updateUI();
				}else{ 
					rbMangueiraCurtaVacuo.setSelected(false);
				}			
				pos++;
				
				if (produtosSelecionados.get(pos) != null){ 
					rbPresilha.setSelected(true);
					pnMangueira.add(lbImagemPresilha,"gaptop 30,wrap");
					pnMangueira.updateUI();
				}else{ 
					rbPresilha.setSelected(false);
				}				
				pos++;
				
				if (produtosSelecionados.get(pos) != null){ 
					rbMangueiraGrossaLeite.setSelected(true);
					spQuantMangueiraGrossaLeite.setValue(produtosSelecionados.get(pos).getQuantSolicitada()+"");
					pnMangueira.add(lbImagemMangueiraGrossaLeite,"gaptop 10,wrap");
					pnMangueira.updateUI();
				}else{ 
					rbMangueiraGrossaLeite.setSelected(false);
					spQuantMangueiraGrossaLeite.setEnabled(false);
				}				
				pos++;
				
				// The dupla slot is matched against indexes 16 and 25 to pick the opaque or the
				// transparent hose.
				if (produtosSelecionados.get(pos) != null){
					if (produtosPassoAtual.get(16).getCodigo().equals(produtosSelecionados.get(pos).getCodigo())){ 
						rbMangueiraDuplaVacuo.setSelected(true);
						spQuantMangueiraDuplaVacuo.setValue(produtosSelecionados.get(pos).getQuantSolicitada()+"");
						pnMangueira.add(lbImagemMangueiraDuplaVacuo,"gaptop 10,wrap");
						
						rbMangueiraDuplaVacuoTransparente.setSelected(false);
						spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
					}else if (produtosPassoAtual.get(25).getCodigo().equals(produtosSelecionados.get(pos).getCodigo())){
						rbMangueiraDuplaVacuoTransparente.setSelected(true);
						spQuantMangueiraDuplaVacuoTransparente.setEnabled(true);
						spQuantMangueiraDuplaVacuoTransparente.setValue(produtosSelecionados.get(pos).getQuantSolicitada()+"");
						pnMangueira.add(lbImagemMangueiraDuplaVacuoTransparente,"gaptop 10,wrap");
						
						rbMangueiraDuplaVacuo.setSelected(false);
						spQuantMangueiraDuplaVacuo.setEnabled(false);
					}						
					pnMangueira.updateUI();
				}else{ 
					rbMangueiraDuplaVacuo.setSelected(false);
					spQuantMangueiraDuplaVacuo.setEnabled(false);
				}
				pos++;
				
				if (!soAutomacao){				
					// An empty injector slot selects Não, clears and disables both voltages, and
					// hides the image.
					if (produtosSelecionados.get(pos) != null){ 
						rbInjetorSim.setSelected(true);
						
						if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())){
							rbInjetor12V.setSelected(true);
							if (rbPulsadorEletronico12V.isSelected()) rbInjetor24V.setEnabled(false);
						}else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(10).getCodigo())){
							rbInjetor24V.setSelected(true);
							if (rbPulsadorEletronico24V.isSelected()) rbInjetor12V.setEnabled(false);
						}
						
					}else{ 
						rbInjetorNao.setSelected(true);
						
						rbInjetor12V.setEnabled(false);
						rbInjetor12V.setSelected(false);
						rbInjetor24V.setEnabled(false);
						rbInjetor24V.setSelected(false);
						
						pnInjetor.remove(lbImagemInjetor);
						pnInjetor.updateUI();
					}				
					pos++;
				}
				
				//Fonte				
				if ((soAutomacao) && (produtosSelecionados.get(pos) == null)){
					// An empty fonte slot selects Não, but leaves the choice open when an
					// electronic pulsador is restored.
					rbFonteNao.setSelected(true);
					pnFonte.remove(lbImagemFonte);
					if ((rbPulsadorEletronico12V.isSelected()) || (rbPulsadorEletronico24V.isSelected())){
						rbFonteSim.setEnabled(true);
						rbFonteNao.setEnabled(true);
					}
				}else if ((soAutomacao) && (produtosSelecionados.get(pos) != null)){
					rbFonteSim.setSelected(true);
					rbFonteSim.setEnabled(true);
					rbFonteNao.setEnabled(true);
					pnFonte.add(lbImagemFonte,"wrap");
				}					
				
			}// Fim => CONJUNTO COMPLETO => SIM			
		
			// A loaded configuration is shown read-only. Every component of every part panel is
			// disabled. The slots stay in produtosSelecionados because Avançar will not append
			// them again.
			if (abriuConfiguracaoAnterior){ //Caso a configuração tenha sido aberta, desativa os botões da Configuração ao restaurar a mesma.
				Component[] c = pnConjuntoCompleto.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				c = pnPulsador.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				c = pnColetor.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				c = pnInsuflador.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				c = pnCapaTeteira.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				c = pnInjetor.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				c = pnGancho.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				c = pnMangueira.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);				
				c = pnColetorAmostra.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				c = pnFonte.getComponents();
				for(int j=0; j < c.length; j++)  c[j].setEnabled(false);
				return;
			}			
			
			//Removendo os produtos do Passo após restaurar a tela
			for (int i=produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5;i--){
				// Removes from the end down to the first slot of step 6, so the list ends at step
				// 5 again and Avançar appends a fresh set. Removing by descending index keeps the
				// lower indexes stable while the loop runs.
				produtosSelecionados.remove(i);
			}
		
		}catch(Exception e){
			// On any error the user sees the message, and for a configuration not loaded from file
			// the step 6 slots are still removed, so the list ends at step 5.
			e.printStackTrace();
		JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; "+
		        e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
		
		if (!abriuConfiguracaoAnterior){ //Removendo os produtos do Passo em caso de Erro
			for (int i=produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5;i--){
				produtosSelecionados.remove(i);
			}
		}
		
		}}}
